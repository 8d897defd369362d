/*
 * Binds the fragment_dialog_zip layout, whose root is a RelativeLayout, to cancel and next
 * buttons, a text entry field, a Guideline and a nested progress bar layout. inflate produces the
 * tree and bind fetches each required child once, in order. If any child is missing, bind throws
 * NullPointerException naming the first absent id, so a layout edit that drops a view fails at
 * bind time rather than later.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class FragmentDialogZipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText editZipCode;

  /**
   * Kept as a required reference even though a Guideline is normally invisible. Removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A RelativeLayout nested inside the root, not the root itself. Showing or hiding it leaves the
   * rest of the dialog in place.
   */
  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * All arguments come from bind after their null checks, so every public field is non-null for
   * the life of the object.
   */
  private FragmentDialogZipBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull EditText editZipCode, @NonNull Guideline guideline,
      @NonNull RelativeLayout progressBarLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.editZipCode = editZipCode;
    this.guideline = guideline;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below when requested, which
    // keeps root pointing at this layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogZipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Looked up with the EditText type, so the view with this id must be an EditText or a
      // subclass. Another class would fail when assigned.
      id = R.id.editZipCode;
      EditText editZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editZipCode == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout. If bind is passed a different view that
      // merely contains these ids, the cast throws.
      return new FragmentDialogZipBinding((RelativeLayout) rootView, btnCancel, btnNext, editZipCode,
          guideline, progressBarLayout);
    }
    // The message uses the full resource name of the first missing id. If btnNext and editZipCode
    // are both absent, only btnNext is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
