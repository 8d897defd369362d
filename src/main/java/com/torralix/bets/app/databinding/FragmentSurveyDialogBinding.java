/*
 * Binds the fragment_survey_dialog layout, whose RelativeLayout root contains two buttons, a text
 * view and a plain view. The inflate methods inflate that layout and pass the root to bind. bind
 * resolves the four ids in turn and throws if any is absent, so callers can use the fields without
 * null checks.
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

public final class FragmentSurveyDialogBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings here, this root is a RelativeLayout; bind's cast
   * fails for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnNoThanks;

  /**
   * Declared as TextView, so any TextView subclass found under this id fits, an EditText included.
   */
  @NonNull
  public final TextView editZipCode;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineOne;

  private FragmentSurveyDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
                                      @NonNull Button btnNoThanks, @NonNull TextView editZipCode,
                                      @NonNull View lineOne) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNoThanks = btnNoThanks;
    this.editZipCode = editZipCode;
    this.lineOne = lineOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added after inflation rather than by the inflater, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentSurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnNoThanks;
      Button btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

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

      // Reached only when all four lookups returned views; the cast here requires a RelativeLayout
      // root.
      return new FragmentSurveyDialogBinding((RelativeLayout) rootView, btnContinue, btnNoThanks,
          editZipCode, lineOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
