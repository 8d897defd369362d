/*
 * Asks the user to take a survey. Continue reads the stored sign-in JSON from shared preferences,
 * parses it into UserInfo with Gson, and opens the survey page in the web activity. No thanks
 * marks the press on HomeActivity and increments a stored refusal counter. Both paths close the
 * dialog, and the injected view model supplies the data manager used for preferences.
 */
package com.torralix.bets.app.ui.feature.dialog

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
import com.torralix.bets.app.ui.feature.home.UserInfo
import com.google.gson.Gson
import javax.inject.Inject

class SurveyDialogFragment : BaseDialogFragment<HomeViewModel>(), View.OnClickListener {


    @Inject
    lateinit var homeViewModel: HomeViewModel

    override fun getViewModel(): HomeViewModel = homeViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val window = dialog!!.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.fragment_survey_dialog, null, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btnNoThanks).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener(this)

    }

    override fun onClick(v: View?) {


        when (v?.id) {
            R.id.btnContinue -> {

                // The preference holds JSON text. Gson.fromJson returns null for a null string,
                // which is why every access to userInfo below uses safe calls.
                val authToken = homeViewModel.dataManager.sharedPrefsService.getStringValue("pref_drf_sso_auth")
                val gson = Gson()
                val userInfo = gson.fromJson(authToken, UserInfo::class.java)
                var token: String? = null
                // token stays null unless the parsed record has an xpbUser and that object's
                // xAuthToken is set.
                if (userInfo?.xpbUser?.xAuthToken != null) {
                    token = userInfo.xpbUser?.xAuthToken
                }
                var userId: Int? = userInfo?.userId
                // The page is opened with the title Survey and the extra survey_dialog argument,
                // and the dialog is dismissed only after this call.
                baseActivity!!.openWebActivity("http://www.racing.example/register/survey?isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi", "Survey", "survey_dialog")
                dismiss()
            }
            R.id.btnNoThanks -> {
                (activity as HomeActivity).noThanksPressed = true
                var no_thanks_count = homeViewModel.dataManager.sharedPrefsService.getIntValue("no_thanks_count")
                var newCount = no_thanks_count + 1
                // Only values below 5 are written, so the stored count stops at 4. With 3 stored,
                // 4 is saved; with 4 stored, newCount is 5 and the stored value stays 4.
                if (newCount < 5) {
                    homeViewModel.dataManager.sharedPrefsService.setIntValue("no_thanks_count", newCount)
                }
                dismiss()
            }
        }
    }

    /**
     * DialogFragment applies this style when it creates the dialog.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
