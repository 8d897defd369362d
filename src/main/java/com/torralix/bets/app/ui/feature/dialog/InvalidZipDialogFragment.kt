/*
 * Shows a three-button dialog over the home screen. Cancel only closes it, the result button
 * switches HomeActivity to tab index 2, and the entries button switches to tab index 3 and opens a
 * web page through the base activity before closing. The view model is injected and handed to the
 * base class through getViewModel. Buttons are wired in onViewCreated, after onCreateView has
 * inflated the layout.
 */
package com.torralix.bets.app.ui.feature.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseDialogFragment
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.home.HomeViewModel
import javax.inject.Inject

class InvalidZipDialogFragment : BaseDialogFragment<HomeViewModel>(), View.OnClickListener {


    @Inject
    lateinit var homeViewModel: HomeViewModel


    private lateinit var communicator: Communicator

    override fun getViewModel(): HomeViewModel = homeViewModel

    fun setCommunicator(communicator: Communicator) {
        this.communicator = communicator
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // This runs before the layout is returned because a window feature must be requested
        // before the dialog's content is set. Removing the title bar leaves only the inflated
        // layout visible.
        val window = dialog!!.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.fragment_invalid_zip_dialog, null, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btnEntries).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnResult).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCancels).setOnClickListener(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


    }

    /**
     * Both tab-changing branches cast the host to HomeActivity, so this dialog must be shown from
     * that activity or the cast throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCancels -> {
                dismiss()
            }
            R.id.btnResult -> {
                (activity as HomeActivity).changeTab(2)
                dismiss()
            }
            R.id.btnEntries -> {
                (activity as HomeActivity).changeTab(3)
                // The page is opened with the entries_url string as the second argument, and the
                // dialog is dismissed only after the web activity has been started.
                baseActivity!!.openWebActivity(
                    "https://www.racing.example/race-entries?bets=true&isIosApp=true/",
                    getString(R.string.entries_url)
                )
                dismiss()
            }
        }

    }
    /**
     * DialogFragment applies this style when it builds the dialog, so the dialog's appearance
     * comes from DialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }


    interface Communicator {
        fun openInAppBrowser(zipcode: String)

    }

}
