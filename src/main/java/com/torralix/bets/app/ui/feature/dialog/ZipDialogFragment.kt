/*
 * Collects a five-character ZIP code, asks HomeViewModel for its status, and reacts to the answer.
 * Next validates the text, shows a progress overlay, and observes the value returned by zipStatus.
 * The observer hides the overlay and branches on the status string: it passes the code to the
 * Communicator and closes, shows a snackbar, or records a push tag and replaces itself with
 * InvalidZipDialogFragment. The EditText is the shared state that every branch reads and clears.
 * setCommunicator must be called before a success status arrives.
 */
package com.torralix.bets.app.ui.feature.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseDialogFragment
import com.torralix.bets.app.ui.feature.home.HomeViewModel
import com.torralix.bets.app.utils.AppLogUtils
import com.google.android.material.snackbar.Snackbar
import ie.imobile.extremepush.PushConnector
import javax.inject.Inject

class ZipDialogFragment : BaseDialogFragment<HomeViewModel>() {


    @Inject
    lateinit var homeViewModel: HomeViewModel


    /**
     * This is read only on a success status, and reading it before setCommunicator has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var communicator: Communicator

    override fun getViewModel(): HomeViewModel = homeViewModel

    fun setCommunicator(communicator: Communicator) {
        this.communicator = communicator
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // A window feature must be requested before the dialog's content is set, so this happens
        // before the layout is returned.
        val window = dialog!!.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.fragment_dialog_zip, null, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel closes the dialog without calling the view model.
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            val zipcode = requireView().findViewById<EditText>(R.id.editZipCode).text.toString()
            // Accepts exactly five characters that are not all whitespace: 12345 passes, 1234
            // fails on length, and five spaces fail on isBlank. The check does not look at which
            // characters they are.
            if (zipcode.isNotEmpty() && !zipcode.isBlank() && zipcode.length == 5) {
                requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility = View.VISIBLE
                homeViewModel.zipStatus(requireView().findViewById<EditText>(R.id.editZipCode).text.toString())
                    .observe(this, Observer {

                        // Every delivered value is logged, including null, before the let block
                        // skips nulls.
                        AppLogUtils.d("ZIP",it?.toString())
                        it?.let {

                            when(it)
                            {
                                "success"->{
                                    requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility = View.GONE
                                    // The code is read before the next line clears the field.
                                    // Swapping the two lines would hand an empty string to
                                    // openInAppBrowser.
                                    communicator.openInAppBrowser(requireView().findViewById<EditText>(R.id.editZipCode).text.toString())
                                    requireView().findViewById<EditText>(R.id.editZipCode).setText("")
                                    dismiss()
                                }
                                "no-exist"->{
                                    requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility = View.GONE
                                    requireView().findViewById<EditText>(R.id.editZipCode).setText("")
                                    // On no-exist and on error the dialog stays open with an empty
                                    // field, so the user can enter another code.
                                    showSnackBar(getString(R.string.invalid_zipcoode_message_1) )
                                }
                                "fail"->{
                                    requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility = View.GONE
                                    // The tag is recorded with the entered code before the field
                                    // is cleared, for the same ordering reason as in the success
                                    // branch.
                                    PushConnector.mPushConnector.hitTag("Zip_Code_Failure",requireView().findViewById<EditText>(R.id.editZipCode).text.toString())
                                    requireView().findViewById<EditText>(R.id.editZipCode).setText("")
                                    var fragment = InvalidZipDialogFragment();
                                    // The replacement dialog goes on the activity's fragment
                                    // manager, so it stays after this dialog is dismissed. The !!
                                    // throws if the fragment is no longer attached to an activity.
                                    fragment.show(activity?.supportFragmentManager!!, "invalid_zip_dialog")

                            dismiss()
                                }
                                "error"->{
                                    requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility = View.GONE
                                    requireView().findViewById<EditText>(R.id.editZipCode).setText("")
                                    showSnackBar(getString(R.string.zipcode_network_error))
                                }
                            }
                                // After each handled status the view model's zipStatus is reset to
                                // null, and any null later delivered to this observer is skipped
                                // by the let block.
                                homeViewModel.zipStatus.value = null
                            }
                    })
            }
            else{
                // Hides the overlay in case it is showing and leaves the typed text in place so it
                // can be corrected.
                requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility = View.GONE
                showSnackBar(getString(R.string.invalid_zipcode_message_2))
            }

        }
    }

    fun showSnackBar(message :String) {
        // The snackbar is anchored on the Cancel button, so the view must exist; requireView
        // throws once it has been destroyed.
        val snackbar = Snackbar.make(requireView().findViewById<Button>(R.id.btnCancel), message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10001 is handled, and only by logging; other codes pass through with
        // no effect beyond the super call.
        when (requestCode) {
            10001 -> {
               AppLogUtils. d("ZIP", "onActivityResult ")
            }

        }
    }

    interface Communicator {
        fun openInAppBrowser(zipcode: String)

    }

    /**
     * DialogFragment applies this style when it creates the dialog.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
