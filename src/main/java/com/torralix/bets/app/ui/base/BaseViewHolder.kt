package com.torralix.bets.app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView ViewHolder should use this class.
 */
abstract class BaseViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * post new data to ViewHolder.
     *
     * @param position in adapter.
     */
    abstract fun onBind(position: Int)
}
