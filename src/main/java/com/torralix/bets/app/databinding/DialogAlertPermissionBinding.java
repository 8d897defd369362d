/*
 * Wraps the dialog_alert_permission layout in a ConstraintLayout root and exposes a title, a body
 * text and two buttons. Callers inflate a new tree or bind an existing one, and in both cases the
 * four children are found once by bind. The object then offers direct access to the children, with
 * no further lookups and no null checks.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class DialogAlertPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView bodyTxt;

  /**
   * Named for position only; which action it triggers is decided by whoever sets its click
   * listener.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  private DialogAlertPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertTitle, @NonNull TextView bodyTxt, @NonNull Button btnLeft,
      @NonNull Button btnRight) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.bodyTxt = bodyTxt;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, then adds it to
    // parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block used as a single exit. Any missing child jumps past the constructor call to
    // the error path, with id set to that child.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.bodyTxt;
      TextView bodyTxt = ViewBindings.findChildViewById(rootView, id);
      if (bodyTxt == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A ClassCastException here means the root was
      // not a ConstraintLayout.
      return new DialogAlertPermissionBinding((ConstraintLayout) rootView, alertTitle, bodyTxt,
          btnLeft, btnRight);
    }
    // With bodyTxt missing, id equals R.id.bodyTxt, so the message carries that resource's full
    // name and btnLeft and btnRight are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
