/*
 * Binds the activity_register layout, exposing fourteen typed child views: a WebView, a
 * ProgressBar, two ConstraintLayouts, two LinearLayouts, two ImageViews, a Button and five
 * TextViews. inflate() builds the layout and calls bind(). bind() resolves the children one by one
 * in field order and constructs the binding only when all are present. The first missing ID ends
 * the sequence and is reported by resource name in a NullPointerException, and the root is cast to
 * ConstraintLayout, so a root of another type throws ClassCastException.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot(), unlike the child fields, which are
   * public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarWebView;

  @NonNull
  public final ImageView btnBackWebView;

  @NonNull
  public final Button btnReviewInfo;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final ImageView imgCross;

  /**
   * Found by R.id.layout among the root's descendants, so it is a nested ConstraintLayout separate
   * from the object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView tvTitleWebView;

  @NonNull
  public final TextView txtAmountMsg;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtWait;

  /**
   * Every other ID in this class also appears in ActivityWebViewBinding; only this WebView differs
   * (webViewHome versus webViewCommon), so code shared between the two screens has to choose the
   * right field.
   */
  @NonNull
  public final WebView webViewHome;

  @NonNull
  public final ProgressBar webViewProgressBar;

  /**
   * Every argument is a view that bind() has already found, so none of these fields is null once a
   * binding exists.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarWebView, @NonNull ImageView btnBackWebView,
      @NonNull Button btnReviewInfo, @NonNull LinearLayout failLayout, @NonNull ImageView imgCross,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout successLayout,
      @NonNull TextView tvTitleWebView, @NonNull TextView txtAmountMsg, @NonNull TextView txtDone,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtWait, @NonNull WebView webViewHome,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.appBarWebView = appBarWebView;
    this.btnBackWebView = btnBackWebView;
    this.btnReviewInfo = btnReviewInfo;
    this.failLayout = failLayout;
    this.imgCross = imgCross;
    this.layout = layout;
    this.successLayout = successLayout;
    this.tvTitleWebView = tvTitleWebView;
    this.txtAmountMsg = txtAmountMsg;
    this.txtDone = txtDone;
    this.txtErrorMsg = txtErrorMsg;
    this.txtWait = txtWait;
    this.webViewHome = webViewHome;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent entirely, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters; the separate addView below
    // attaches when requested, and it throws NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that was not found
    int id;
    // Each failed lookup breaks here with id still holding the failed ID. For example, if
    // txtErrorMsg is absent, id equals R.id.txtErrorMsg, txtWait and the views after it are never
    // searched, and the message names txtErrorMsg.
    missingId: {
      id = R.id.appBarWebView;
      ConstraintLayout appBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (appBarWebView == null) {
        break missingId;
      }

      id = R.id.btnBackWebView;
      ImageView btnBackWebView = ViewBindings.findChildViewById(rootView, id);
      if (btnBackWebView == null) {
        break missingId;
      }

      id = R.id.btnReviewInfo;
      Button btnReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewInfo == null) {
        break missingId;
      }

      id = R.id.failLayout;
      LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      // This lookup searches below the root, so the root itself cannot satisfy R.id.layout even if
      // it carries that ID.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleWebView;
      TextView tvTitleWebView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWebView == null) {
        break missingId;
      }

      id = R.id.txtAmountMsg;
      TextView txtAmountMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountMsg == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtErrorMsg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txtWait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // The WebView is resolved near the end of the sequence, so a layout missing an earlier view
      // fails before the WebView is ever checked.
      id = R.id.webViewHome;
      WebView webViewHome = ViewBindings.findChildViewById(rootView, id);
      if (webViewHome == null) {
        break missingId;
      }

      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Reordering the lookups above does not change the result, but swapping two arguments of the
      // same type here would silently bind the wrong views.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, appBarWebView, btnBackWebView,
          btnReviewInfo, failLayout, imgCross, layout, successLayout, tvTitleWebView, txtAmountMsg,
          txtDone, txtErrorMsg, txtWait, webViewHome, webViewProgressBar);
    }
    // Converting the failing ID to its resource name makes the exception point directly to the
    // view missing from activity_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
