/*
 * Shows a titleless three-button dialog built from app_rating_dialog. One click listener, the
 * fragment itself, handles all three buttons. Every button closes the dialog, but only "rate now"
 * first opens the app's store listing. HomeViewModel is injected into the field and handed out as
 * its view model.
 */
package com.torralix.bets.app.ui.feature.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseDialogFragment
import javax.inject.Inject

/**
 * Asks for a rating in the store; shown when the Play review flow cannot run.
 */
class AppRatingDialogFragment : BaseDialogFragment<HomeViewModel>(), View.OnClickListener {

    @Inject
    lateinit var homeViewModel: HomeViewModel

    override fun getViewModel(): HomeViewModel = homeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens in onCreateView. The !! calls throw if the fragment is shown without a
        // dialog.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.app_rating_dialog, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.txtRateNow).setOnClickListener(this)
        view.findViewById<TextView>(R.id.txtRemindMeLater).setOnClickListener(this)
        view.findViewById<TextView>(R.id.txtNoThanks).setOnClickListener(this)
    }

    /**
     * All three registered views end in dismiss(). "Remind me later" and "no thanks" only close
     * the dialog and store nothing.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.txtRateNow) {
            try {
                // The market scheme needs a store app. When none is there,
                // ActivityNotFoundException sends the user to the web listing instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torralix.bets.app")))
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.torralix.bets.app")))
            }
        }
        dismiss()
    }

    /**
     * Applies DialogTheme to the dialog that Android creates for this fragment.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    companion object {
        fun newInstance(): AppRatingDialogFragment = AppRatingDialogFragment()
    }
}
