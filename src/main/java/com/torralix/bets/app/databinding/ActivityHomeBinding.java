/*
 * Holds typed references to the views of the activity_home layout: a header CoordinatorLayout, a
 * FragmentContainerView and a BottomNavigationView. inflate() builds the layout from its resource
 * and hands the root to bind(). bind() looks up each required child by ID and throws a
 * NullPointerException naming the first one it cannot find; the private constructor runs only when
 * every lookup succeeds. The root also serves as the container field, so the layout's root must be
 * a ConstraintLayout or the cast in bind() throws ClassCastException.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout appHeaderView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout appHeaderView, @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.appHeaderView = appHeaderView;
    this.container = container;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout parameters.
    // Attaching is done separately below when requested, and with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that was not found
    int id;
    // The labeled block sends every failed lookup to the same error path with id still set to the
    // lookup that failed. For example, if nav_host_fragment is absent, id holds
    // R.id.nav_host_fragment and nav_view is never searched.
    missingId: {
      id = R.id.app_header_view;
      CoordinatorLayout appHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderView == null) {
        break missingId;
      }

      // Container has no lookup of its own: it is the root view, so container and getRoot() return
      // the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, appHeaderView, container,
          navHostFragment, navView);
    }
    // Turns the numeric ID into its resource name, giving the exception message a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
