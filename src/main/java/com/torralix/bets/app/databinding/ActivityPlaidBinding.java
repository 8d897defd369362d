/*
 * Gives typed access to the activity_plaid layout: one Button and two TextViews beneath a
 * ConstraintLayout root. Both inflate overloads build the layout and then defer to bind(). bind()
 * resolves open_link, public_token_result and result in that order and either returns a binding
 * holding all three or throws a NullPointerException naming the first absent ID.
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

public final class ActivityPlaidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button openLink;

  @NonNull
  public final TextView publicTokenResult;

  @NonNull
  public final TextView result;

  private ActivityPlaidBinding(@NonNull ConstraintLayout rootView, @NonNull Button openLink,
      @NonNull TextView publicTokenResult, @NonNull TextView result) {
    this.rootView = rootView;
    this.openLink = openLink;
    this.publicTokenResult = publicTokenResult;
    this.result = result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root view's layout parameters stay unset
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens in the next step when
    // asked. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_plaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaidBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that was not found
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, and the
    // views after it are not searched.
    missingId: {
      id = R.id.open_link;
      Button openLink = ViewBindings.findChildViewById(rootView, id);
      if (openLink == null) {
        break missingId;
      }

      id = R.id.public_token_result;
      TextView publicTokenResult = ViewBindings.findChildViewById(rootView, id);
      if (publicTokenResult == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // The cast assumes activity_plaid's root is a ConstraintLayout; any other root type throws
      // ClassCastException even when all three children exist.
      return new ActivityPlaidBinding((ConstraintLayout) rootView, openLink, publicTokenResult,
          result);
    }
    // The resource name of the failing ID forms the exception text, which points to the layout
    // entry that lacks the expected view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
