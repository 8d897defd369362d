/*
 * Lets the user link a bank account through Plaid Link. A button tap asks PlaidViewModel for a
 * fresh link token, the token is built into a LinkTokenConfiguration, and the registered launcher
 * opens Link. A success result shows the public token, account ids and session id, an exit clears
 * the token and shows a no-account message, and token fetch errors become toasts.
 */
package com.torralix.bets.app.ui.feature.plaid

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseActivity
import com.plaid.link.OpenPlaidLink
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkResult
import com.plaid.link.result.LinkSuccess
import org.json.JSONObject
import java.net.ConnectException
import javax.inject.Inject

class PlaidActivity : BaseActivity<PlaidViewModel>() {

    @Inject
    lateinit var plaidViewModel: PlaidViewModel
    private lateinit var tokenResult: TextView
    private lateinit var result: TextView

    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the activity reaches STARTED, and registering later would throw; result types other than
     * success and exit are ignored.
     */
    private val linkAccountToPlaid =
        registerForActivityResult(OpenPlaidLink()) {
                linkResult: LinkResult ->
            if (linkResult is LinkSuccess) {
                showSuccess(linkResult)
            } else if (linkResult is LinkExit) {
                showFailure(linkResult)
            }
        }

    override val viewModel: PlaidViewModel
        get() = plaidViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plaid)
        this.result = findViewById(R.id.result)
        this.tokenResult = findViewById(R.id.public_token_result)
        findViewById<Button>(R.id.open_link).setOnClickListener {
            openLink()
        }
    }

    private fun openLink() {
        // A new token request is made on every tap, and results arrive on the UI scheduler, so the
        // callbacks may show toasts and launch Link directly. onDestroy disposes a pending one.
        viewModel.compositeDisposable.add(viewModel.getToken().subscribe(this::onLinkTokenSuccess, this::onLinkTokenError))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    private fun onLinkTokenSuccess(linkToken: LinkToken) {


        val configuration: LinkTokenConfiguration = LinkTokenConfiguration.Builder()
            .token(linkToken.link_token)
            .build()
        linkAccountToPlaid.launch(configuration)
    }

    private fun onLinkTokenError(error: Throwable) {

        // A refused connection means the local token server is not running, so a longer toast
        // shows how to start it; any other error shows its message briefly.
        if (error is ConnectException) {
            Toast.makeText(
                this,
                "Please run `sh start_server.sh <client_id> <sandbox_secret>`",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
    }

    private fun showSuccess(success: LinkSuccess) {
        // The public token is read from the raw metadata JSON, and getString throws JSONException
        // if that key is absent.
        tokenResult.text = JSONObject(success.metadata.metadataJson).getString("public_token")
        // Account ids are joined with the default comma-space separator, so two accounts show as
        // Account: a1, a2.
        result.text = "Account: ${success.metadata.accounts.joinToString { it.id }}\n" +
            "Link session: ${success.metadata.linkSessionId}"
    }

    private fun showFailure(exit: LinkExit) {
        tokenResult.text = ""
        result.text = getString(R.string.plaid_no_account_linked)
    }
}
