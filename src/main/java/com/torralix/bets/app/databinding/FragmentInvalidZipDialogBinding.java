/*
 * Binds the fragment_invalid_zip_dialog layout, whose root is a RelativeLayout, to three buttons,
 * a text view, two plain views and a progress bar layout. inflate creates the tree and passes it
 * to bind, which fetches each of the seven children once and throws on the first missing id. Some
 * ids here, editZipCode and progressBarLayout, also appear in fragment_dialog_zip, but each
 * binding searches only the tree it is given.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class FragmentInvalidZipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancels;

  @NonNull
  public final Button btnEntries;

  @NonNull
  public final Button btnResult;

  /**
   * Typed as TextView here, although the binding for fragment_dialog_zip uses an EditText with the
   * same id name. Each layout decides its own view class, and the type must match this layout's
   * view.
   */
  @NonNull
  public final TextView editZipCode;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup. Callers can only use
   * View methods such as visibility or background without casting.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * Takes the children in the same order bind finds them. bind is the only caller, so every field
   * is guaranteed non-null.
   */
  private FragmentInvalidZipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancels, @NonNull Button btnEntries, @NonNull Button btnResult,
      @NonNull TextView editZipCode, @NonNull View lineOne, @NonNull View lineTwo,
      @NonNull RelativeLayout progressBarLayout) {
    this.rootView = rootView;
    this.btnCancels = btnCancels;
    this.btnEntries = btnEntries;
    this.btnResult = btnResult;
    this.editZipCode = editZipCode;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvalidZipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvalidZipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this dialog's own root even when a parent is given. A parent is used for layout
    // params and then for addView only when attachToParent is true, in which case it must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_invalid_zip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvalidZipDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each lookup sets id first. A break therefore always carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.btnCancels;
      Button btnCancels = ViewBindings.findChildViewById(rootView, id);
      if (btnCancels == null) {
        break missingId;
      }

      id = R.id.btnEntries;
      Button btnEntries = ViewBindings.findChildViewById(rootView, id);
      if (btnEntries == null) {
        break missingId;
      }

      id = R.id.btnResult;
      Button btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      // The same R.id.editZipCode constant used in FragmentDialogZipBinding. Only views under this
      // rootView are searched, so the two layouts do not conflict.
      id = R.id.editZipCode;
      TextView editZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editZipCode == null) {
        break missingId;
      }

      id = R.id.lineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. Binding a view from another layout fails here
      // with ClassCastException if the children happened to match.
      return new FragmentInvalidZipDialogBinding((RelativeLayout) rootView, btnCancels, btnEntries,
          btnResult, editZipCode, lineOne, lineTwo, progressBarLayout);
    }
    // If btnEntries is missing, the message names its resource even if later children such as
    // lineOne are also absent, since those are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
