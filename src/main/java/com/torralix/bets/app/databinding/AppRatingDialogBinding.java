/*
 * Inflates or wraps the app_rating_dialog layout, whose root is a CardView, and keeps typed
 * references to its five text views so callers never look them up again. Both inflate overloads
 * end in bind, which resolves every child once in a fixed order and stops at the first missing id
 * with an exception. The resulting instance never changes, and getRoot returns the same card that
 * was bound.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class AppRatingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNoThanks;

  @NonNull
  public final TextView txtRateNow;

  @NonNull
  public final TextView txtRemindMeLater;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances only come from bind, which has already found every argument in the
   * layout and checked that none is null.
   */
  private AppRatingDialogBinding(@NonNull CardView rootView, @NonNull TextView txtMessage,
      @NonNull TextView txtNoThanks, @NonNull TextView txtRateNow,
      @NonNull TextView txtRemindMeLater, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtNoThanks = txtNoThanks;
    this.txtRateNow = txtRateNow;
    this.txtRemindMeLater = txtRemindMeLater;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Returns a detached view tree, so the caller must attach getRoot() itself, for example as a
   * dialog's content view.
   */
  @NonNull
  public static AppRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root,
    // and inflate returns the inflated root rather than the parent, which is the view bind needs.
    // Attaching is then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtNoThanks;
      TextView txtNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (txtNoThanks == null) {
        break missingId;
      }

      id = R.id.txtRateNow;
      TextView txtRateNow = ViewBindings.findChildViewById(rootView, id);
      if (txtRateNow == null) {
        break missingId;
      }

      id = R.id.txtRemindMeLater;
      TextView txtRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (txtRemindMeLater == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a CardView, for example a
      // view from another layout.
      return new AppRatingDialogBinding((CardView) rootView, txtMessage, txtNoThanks, txtRateNow,
          txtRemindMeLater, txtTitle);
    }
    // Reached only through a break, so id still holds the failed lookup; if txtRateNow is absent,
    // the message names its resource and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
