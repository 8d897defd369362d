/*
 * Binds the custom_toolbar layout, whose root is a Toolbar, to eighteen typed child references
 * covering login and register buttons, balance texts, a refresh button, deposit boxes and a
 * notification bell with a badge. inflate creates the tree and hands it to bind. bind resolves the
 * children in alphabetical order of their ids and fails on the first one that is absent. The root
 * is exposed twice, through getRoot and through the drfToolBar field, and both refer to one
 * object.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

/**
 * Holds only view references and no listeners or text. Code that sets the balance or badge writes
 * straight to these views, and each change lasts only as long as this inflated tree.
 */
public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton btnBalanceRefresh;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final RelativeLayout depositBox;

  /**
   * A separate view from depositBox with its own id and a different class; bind fails if either
   * one is missing.
   */
  @NonNull
  public final ConstraintLayout depositBox1;

  @NonNull
  public final ImageView drfLogoView;

  /**
   * Same object as rootView and getRoot(). It is taken from the root in bind, not looked up as a
   * child.
   */
  @NonNull
  public final Toolbar drfToolBar;

  @NonNull
  public final ImageView imgAddMoney;

  @NonNull
  public final RelativeLayout mainToolbarLayout;

  @NonNull
  public final ImageView notifyBell;

  @NonNull
  public final ConstraintLayout notifyBellLayout;

  /**
   * Required like every other field, so removing the temp view from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout temp;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBalanceLabel;

  private CustomToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton btnBalanceRefresh,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull RelativeLayout depositBox,
      @NonNull ConstraintLayout depositBox1, @NonNull ImageView drfLogoView,
      @NonNull Toolbar drfToolBar, @NonNull ImageView imgAddMoney,
      @NonNull RelativeLayout mainToolbarLayout, @NonNull ImageView notifyBell,
      @NonNull ConstraintLayout notifyBellLayout, @NonNull ConstraintLayout temp,
      @NonNull TextView tvAmountType, @NonNull TextView tvAmountValue, @NonNull TextView tvShadow,
      @NonNull TextView txtBadge, @NonNull TextView txtBalance, @NonNull TextView txtBalanceLabel) {
    this.rootView = rootView;
    this.btnBalanceRefresh = btnBalanceRefresh;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.depositBox = depositBox;
    this.depositBox1 = depositBox1;
    this.drfLogoView = drfLogoView;
    this.drfToolBar = drfToolBar;
    this.imgAddMoney = imgAddMoney;
    this.mainToolbarLayout = mainToolbarLayout;
    this.notifyBell = notifyBell;
    this.notifyBellLayout = notifyBellLayout;
    this.temp = temp;
    this.tvAmountType = tvAmountType;
    this.tvAmountValue = tvAmountValue;
    this.tvShadow = tvShadow;
    this.txtBadge = txtBadge;
    this.txtBalance = txtBalance;
    this.txtBalanceLabel = txtBalanceLabel;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate receives attachToRoot false even when attachToParent is true, because inflating with
    // true would return the parent and bind would then search the wrong view. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in alphabetical order of id. If both notifyBell and txtBadge are missing, the
    // exception names notifyBell and txtBadge is never searched.
    missingId: {
      id = R.id.btnBalanceRefresh;
      ImageButton btnBalanceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnBalanceRefresh == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.depositBox;
      RelativeLayout depositBox = ViewBindings.findChildViewById(rootView, id);
      if (depositBox == null) {
        break missingId;
      }

      id = R.id.depositBox1;
      ConstraintLayout depositBox1 = ViewBindings.findChildViewById(rootView, id);
      if (depositBox1 == null) {
        break missingId;
      }

      id = R.id.drfLogoView;
      ImageView drfLogoView = ViewBindings.findChildViewById(rootView, id);
      if (drfLogoView == null) {
        break missingId;
      }

      // Read from the root because findChildViewById only searches beneath the root's children and
      // could never match the root's own id. The cast throws ClassCastException before any later
      // lookup if the root is not a Toolbar. Since id is not updated here, id still refers to
      // drfLogoView at this point.
      Toolbar drfToolBar = (Toolbar) rootView;

      id = R.id.imgAddMoney;
      ImageView imgAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMoney == null) {
        break missingId;
      }

      id = R.id.mainToolbarLayout;
      RelativeLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.notifyBell;
      ImageView notifyBell = ViewBindings.findChildViewById(rootView, id);
      if (notifyBell == null) {
        break missingId;
      }

      id = R.id.notifyBellLayout;
      ConstraintLayout notifyBellLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyBellLayout == null) {
        break missingId;
      }

      id = R.id.temp;
      ConstraintLayout temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tvAmountType;
      TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvShadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBalanceLabel;
      TextView txtBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceLabel == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as drfToolBar, so both fields alias one
      // Toolbar.
      return new CustomToolbarBinding((Toolbar) rootView, btnBalanceRefresh, btnLogin, btnRegister,
          depositBox, depositBox1, drfLogoView, drfToolBar, imgAddMoney, mainToolbarLayout,
          notifyBell, notifyBellLayout, temp, tvAmountType, tvAmountValue, tvShadow, txtBadge,
          txtBalance, txtBalanceLabel);
    }
    // getResourceName turns the numeric id of the failed lookup into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
