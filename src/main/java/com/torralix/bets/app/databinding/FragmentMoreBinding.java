/*
 * Gives typed references to the views in the fragment_more layout, so callers reach its buttons,
 * text views, list and nested containers without repeated lookups. Callers either inflate the
 * layout with one of the two inflate methods or pass an already inflated root to bind. Both paths
 * end in bind, which finds each required child by id and builds the instance through the private
 * constructor. Lookup stops at the first absent child and throws, so an instance exists only when
 * all eighteen child lookups succeeded. All fields are final and set once, so a binding always
 * refers to one inflated view tree.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the given root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageButton btnRefreshBalance;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout loggedInView;

  @NonNull
  public final ConstraintLayout logoutView;

  @NonNull
  public final RecyclerView moreRecycleView;

  @NonNull
  public final ScrollView moreScrollView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout superView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvBalanceTxt;

  @NonNull
  public final TextView tvForgotPasswordLink;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNamePrefix;

  @NonNull
  public final ConstraintLayout userView;

  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDeposit,
                              @NonNull Button btnLogin, @NonNull ImageButton btnRefreshBalance,
                              @NonNull Button btnRegister, @NonNull LinearLayout btnView,
                              @NonNull Button btnWithdraw, @NonNull ConstraintLayout constraintLayout,
                              @NonNull ConstraintLayout loggedInView, @NonNull ConstraintLayout logoutView,
                              @NonNull RecyclerView moreRecycleView, @NonNull ScrollView moreScrollView,
                              @NonNull ConstraintLayout superView, @NonNull ConstraintLayout topView,
                              @NonNull TextView tvAmountValue, @NonNull TextView tvBalanceTxt,
                              @NonNull TextView tvForgotPasswordLink, @NonNull TextView tvUserName,
                              @NonNull TextView tvUserNamePrefix, @NonNull ConstraintLayout userView) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnLogin = btnLogin;
    this.btnRefreshBalance = btnRefreshBalance;
    this.btnRegister = btnRegister;
    this.btnView = btnView;
    this.btnWithdraw = btnWithdraw;
    this.constraintLayout = constraintLayout;
    this.loggedInView = loggedInView;
    this.logoutView = logoutView;
    this.moreRecycleView = moreRecycleView;
    this.moreScrollView = moreScrollView;
    this.superView = superView;
    this.topView = topView;
    this.tvAmountValue = tvAmountValue;
    this.tvBalanceTxt = tvBalanceTxt;
    this.tvForgotPasswordLink = tvForgotPasswordLink;
    this.tvUserName = tvUserName;
    this.tvUserNamePrefix = tvUserNamePrefix;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls the inflater with attachToRoot false, so it returns the layout's own root rather
   * than the parent, and bind receives that root. Passing a parent still lets the inflater build
   * layout parameters for the root. The root is added by hand afterwards, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry every required id. Lookups
   * run in a fixed order, and the first one that returns null ends the labeled block early, with
   * id still holding that lookup's id for the error message below.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnDeposit;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant carries the id.
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRefreshBalance;
      ImageButton btnRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshBalance == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnView;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.loggedInView;
      ConstraintLayout loggedInView = ViewBindings.findChildViewById(rootView, id);
      if (loggedInView == null) {
        break missingId;
      }

      id = R.id.logoutView;
      ConstraintLayout logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.moreRecycleView;
      RecyclerView moreRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (moreRecycleView == null) {
        break missingId;
      }

      id = R.id.moreScrollView;
      ScrollView moreScrollView = ViewBindings.findChildViewById(rootView, id);
      if (moreScrollView == null) {
        break missingId;
      }

      // The root is taken directly because child lookup skips it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and that happens only after the
      // eleven lookups above have passed.
      ConstraintLayout superView = (ConstraintLayout) rootView;

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvBalanceTxt;
      TextView tvBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tvForgotPasswordLink;
      TextView tvForgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNamePrefix;
      TextView tvUserNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNamePrefix == null) {
        break missingId;
      }

      id = R.id.userView;
      ConstraintLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // All eighteen lookups passed. The root is cast again for the private rootView field, so
      // superView and getRoot() refer to one object.
      return new FragmentMoreBinding((ConstraintLayout) rootView, btnDeposit, btnLogin,
          btnRefreshBalance, btnRegister, btnView, btnWithdraw, constraintLayout, loggedInView,
          logoutView, moreRecycleView, moreScrollView, superView, topView, tvAmountValue,
          tvBalanceTxt, tvForgotPasswordLink, tvUserName, tvUserNamePrefix, userView);
    }
    // id still holds the failed lookup. For example, if btnLogin and tvUserName were both absent,
    // the message names only btnLogin, since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
