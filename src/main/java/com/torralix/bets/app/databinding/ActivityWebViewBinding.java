/*
 * Binds the activity_web_view layout, exposing fourteen typed child views: a WebView with its
 * ProgressBar, two ConstraintLayouts, two LinearLayouts, two ImageViews, a Button and five
 * TextViews. inflate() builds the layout and passes the root to bind(). bind() looks up each view
 * in field order and constructs the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a ConstraintLayout for the
 * final cast to succeed.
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

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which returns the ConstraintLayout type rather
   * than a plain View.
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
   * Resolved from R.id.layout beneath the root, so it is a nested ConstraintLayout rather than the
   * root itself.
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
   * This is the only field whose ID differs from ActivityRegisterBinding (webViewCommon versus
   * webViewHome); every other view ID is the same in both layouts.
   */
  @NonNull
  public final WebView webViewCommon;

  @NonNull
  public final ProgressBar webViewProgressBar;

  /**
   * The constructor is private, so bind() is the only way to build an instance, and it guarantees
   * every argument is non-null.
   */
  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarWebView, @NonNull ImageView btnBackWebView,
      @NonNull Button btnReviewInfo, @NonNull LinearLayout failLayout, @NonNull ImageView imgCross,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout successLayout,
      @NonNull TextView tvTitleWebView, @NonNull TextView txtAmountMsg, @NonNull TextView txtDone,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtWait, @NonNull WebView webViewCommon,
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
    this.webViewCommon = webViewCommon;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters; the separate addView below
    // attaches when requested, and it throws NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that was not found
    int id;
    // A failed lookup breaks out with id set to the missing view's ID. For example, if
    // webViewCommon is absent, id is R.id.webViewCommon, webViewProgressBar is never searched, and
    // the exception names webViewCommon.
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

      // The search covers only views below the root, so the root cannot satisfy this ID itself.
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

      // A layout that uses webViewHome instead of webViewCommon for this WebView fails here, even
      // when every earlier lookup succeeded.
      id = R.id.webViewCommon;
      WebView webViewCommon = ViewBindings.findChildViewById(rootView, id);
      if (webViewCommon == null) {
        break missingId;
      }

      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (five
      // TextViews, two ImageViews, two LinearLayouts), so a swapped pair would compile but bind
      // the wrong views.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, appBarWebView, btnBackWebView,
          btnReviewInfo, failLayout, imgCross, layout, successLayout, tvTitleWebView, txtAmountMsg,
          txtDone, txtErrorMsg, txtWait, webViewCommon, webViewProgressBar);
    }
    // The numeric ID is turned into its resource name so the error identifies which required view
    // activity_web_view lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
