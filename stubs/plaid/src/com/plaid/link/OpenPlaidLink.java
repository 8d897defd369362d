// Stand-in for Plaid Link (com.plaid.link): its bank sign-in screens and servers cannot run here.
// OpenPlaidLink starts the bank screen with an intent that carries the link token; whatever plays
// that screen's part answers with RESULT_OK and the extras below for a linked account, or with
// anything else for an exit.
package com.plaid.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkAccount;
import com.plaid.link.result.LinkExit;
import com.plaid.link.result.LinkResult;
import com.plaid.link.result.LinkSuccess;
import com.plaid.link.result.LinkSuccessMetadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OpenPlaidLink extends ActivityResultContract<LinkTokenConfiguration, LinkResult> {
  public static final String ACTION_LINK = "com.plaid.link.LINK";
  public static final String EXTRA_LINK_TOKEN = "link_token";
  public static final String EXTRA_PUBLIC_TOKEN = "public_token";
  public static final String EXTRA_ACCOUNT_IDS = "account_ids";
  public static final String EXTRA_LINK_SESSION_ID = "link_session_id";

  @Override
  public Intent createIntent(Context context, LinkTokenConfiguration input) {
    return new Intent(ACTION_LINK).putExtra(EXTRA_LINK_TOKEN, input.getToken());
  }

  @Override
  public LinkResult parseResult(int resultCode, Intent intent) {
    if (resultCode != Activity.RESULT_OK || intent == null || !intent.hasExtra(EXTRA_PUBLIC_TOKEN)) {
      return new LinkExit();
    }
    String publicToken = intent.getStringExtra(EXTRA_PUBLIC_TOKEN);
    String linkSessionId = intent.getStringExtra(EXTRA_LINK_SESSION_ID);
    List<LinkAccount> accounts = new ArrayList<>();
    JSONArray accountsJson = new JSONArray();
    try {
      for (String id : intent.getStringArrayExtra(EXTRA_ACCOUNT_IDS)) {
        accounts.add(new LinkAccount(id));
        accountsJson.put(new JSONObject().put("id", id));
      }
      String metadataJson = new JSONObject()
          .put("public_token", publicToken)
          .put("accounts", accountsJson)
          .put("link_session_id", linkSessionId)
          .toString();
      return new LinkSuccess(new LinkSuccessMetadata(accounts, linkSessionId, metadataJson));
    } catch (JSONException e) {
      return new LinkExit();
    }
  }
}
