/*
 * Feeds a RecyclerView with MoreContent rows. Each row's contentType picks a view type, and that
 * type picks the layout to inflate. Binding fills in the title and, for event rows, a notification
 * switch. Clicks and switch changes go to the one OnMoreItemClickListener that the adapter hands
 * to each holder when it binds, so addOnMoreItemClickListener must be called before any row binds.
 */
package com.torralix.bets.app.ui.feature.more

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.torralix.bets.app.R
import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.extensions.inflate
import com.torralix.bets.app.utils.MORE_VIEW_TYPE_0
import com.torralix.bets.app.utils.MORE_VIEW_TYPE_1
import com.torralix.bets.app.utils.MORE_VIEW_TYPE_2
import com.torralix.bets.app.utils.MORE_VIEW_TYPE_3

/**
 * The dataManager context is used both to build holders and to resolve the strings that decide
 * which rows hide their divider.
 */
class MoreAdapter(private val dataManager: DataManager) : RecyclerView.Adapter<MoreAdapter.MoreViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until setMoreContentList runs.
     */
    private var moreContentList: List<MoreContent> = listOf()
    /**
     * This is lateinit, so a bind that happens before addOnMoreItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onMoreItemClickListener: OnMoreItemClickListener

    interface OnMoreItemClickListener {
        fun launchActivity(view: View, moreContent: MoreContent)
        fun refreshBalance()
        fun toggleNotificationSetting(view: View, checked: Boolean, isClick: Boolean)
        fun launchExternalBrowser(url: String)
        fun launchExternalBrowser(moreContent: MoreContent)
        fun launchInfo(view: View, info: MoreContent)
    }

    class MoreViewHolder(context: Context, v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        private val view: View = v
        var mContext: Context? = context
        private lateinit var onMoreItemClickListener: OnMoreItemClickListener

        /**
         * onBindViewHolder assigns this before calling bindMoreView, and onClick reads it to route
         * the click.
         */
        lateinit var moreContent: MoreContent

        /**
         * The holder itself listens for title clicks, and the listener is stored so onClick can
         * reach it later.
         */
        fun bindMoreView(viewType: Int, onMoreItemClickListener: OnMoreItemClickListener) {
            view.findViewById<TextView>(R.id.tvMoreTitleItem).text = moreContent.contentName
            view.findViewById<TextView>(R.id.tvMoreTitleItem).setOnClickListener(this)
            this.onMoreItemClickListener = onMoreItemClickListener;


            if (viewType == MORE_VIEW_TYPE_2) {

                // The switch shows the system-level notification permission for the app each time
                // the row binds.
                view.findViewById<Switch>(R.id.btnSwitch).isChecked = NotificationManagerCompat.from(mContext!!).areNotificationsEnabled()
                // isShown limits forwarding to changes made while the switch is on screen, and
                // each forwarded change reports isClick as true.
                view.findViewById<Switch>(R.id.btnSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
                    if (view.findViewById<Switch>(R.id.btnSwitch).isShown)
                        onMoreItemClickListener.toggleNotificationSetting(buttonView, isChecked, true)
                }
            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.tvMoreTitleItem -> {
                    // Only "activity", "web" and "info" act on a title click; any other type, such
                    // as "event", does nothing.
                    when (moreContent.contentType) {
                        "activity" -> onMoreItemClickListener.launchActivity(v, moreContent)
                        "web" -> onMoreItemClickListener.launchExternalBrowser(moreContent)
                        "info" -> onMoreItemClickListener.launchInfo(v, moreContent)
                    }
                }

                R.id.rlRefreshBalance -> onMoreItemClickListener.refreshBalance()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder {
        val resource: Int

        // Types 0 and 1 share a layout, as does any unknown type. For example, "web" maps to type
        // 0 and uses recyclerview_item_row_more.
        when (viewType) {
            MORE_VIEW_TYPE_0, MORE_VIEW_TYPE_1 -> {
                resource = R.layout.recyclerview_item_row_more
            }
            MORE_VIEW_TYPE_2 -> {
                resource = R.layout.recyclerview_item_row_events
            }
            MORE_VIEW_TYPE_3 -> {
                resource = R.layout.recyclerview_item_row_more_info
            }
            else -> {
                resource = R.layout.recyclerview_item_row_more
            }
        }

        val view = parent.inflate(resource, false)
        // Holders get the context from dataManager, not from the parent view.
        return MoreViewHolder(dataManager.context, view)
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an "event" row becomes type 2, which inflates the events layout with its
        // switch.
        return when (moreContentList[position].contentType) {
            "activity" -> MORE_VIEW_TYPE_1
            "event" -> MORE_VIEW_TYPE_2
            "info" -> MORE_VIEW_TYPE_3
            else -> MORE_VIEW_TYPE_0
        }
    }

    override fun getItemCount(): Int = moreContentList.size

    override fun onBindViewHolder(holder: MoreViewHolder, position: Int) {
        holder.moreContent = moreContentList[position]
        // getItemViewType only ever returns these four types, so the when below binds every row.
        val viewType = getItemViewType(position)

        when (viewType) {
            MORE_VIEW_TYPE_0, MORE_VIEW_TYPE_1, MORE_VIEW_TYPE_2, MORE_VIEW_TYPE_3 -> {
                holder.bindMoreView(viewType, onMoreItemClickListener)
            }

        }

        // Rows named exactly like one of these values lose their divider; the match is on the
        // display text. Other rows show it, also in a view reused from such a row.
        when (holder.moreContent.contentName) {
            dataManager.context.resources.getString(R.string.wager_responsibly),
            dataManager.context.resources.getString(R.string.term_and_conditions),
            dataManager.context.resources.getString(R.string.privacy_policy),
            "Version: 42 (1.37)" -> {
                holder.itemView.findViewById<View>(R.id.more_item_divider).visibility = View.GONE
            }
            else -> holder.itemView.findViewById<View?>(R.id.more_item_divider)?.visibility = View.VISIBLE
        }
    }

    fun addOnMoreItemClickListener(onMoreItemClickListener: OnMoreItemClickListener) {
        this.onMoreItemClickListener = onMoreItemClickListener
    }

    /**
     * Only the reference is replaced, and no notify call is made here.
     */
    fun setMoreContentList(contentList: List<MoreContent>) {
        moreContentList = contentList
    }

}
