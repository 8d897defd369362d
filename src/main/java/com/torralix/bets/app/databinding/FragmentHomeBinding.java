/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout, to a WebView, a
 * SwipeRefreshLayout around the content, a progress bar, a blur overlay and three tutorial panels.
 * inflate builds the tree and bind looks up all seven children. The lookups run in alphabetical
 * order of id, so the three tutorial panels are checked as One, Three, Two. The bound object keeps
 * these references for as long as the fragment's view exists.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child separate from the root ConstraintLayout, so changing its visibility
   * does not hide the root.
   */
  @NonNull
  public final ConstraintLayout blurLayout;

  @NonNull
  public final ProgressBar homeProgressBar;

  /**
   * Required like the rest. The m-prefixed name is the id in the layout, and renaming either one
   * without the other breaks the lookup.
   */
  @NonNull
  public final SwipeRefreshLayout mHomeSwipeRefreshView;

  @NonNull
  public final RelativeLayout tutorialViewOne;

  /**
   * Declared and looked up before tutorialViewTwo because ordering is alphabetical, not numeric.
   */
  @NonNull
  public final RelativeLayout tutorialViewThree;

  @NonNull
  public final RelativeLayout tutorialViewTwo;

  @NonNull
  public final WebView webViewHome;

  /**
   * The order of the constructor parameters matches the lookup order in bind, not the numbering of
   * the tutorial panels. Callers always go through bind, so only that method depends on this
   * order.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blurLayout, @NonNull ProgressBar homeProgressBar,
      @NonNull SwipeRefreshLayout mHomeSwipeRefreshView, @NonNull RelativeLayout tutorialViewOne,
      @NonNull RelativeLayout tutorialViewThree, @NonNull RelativeLayout tutorialViewTwo,
      @NonNull WebView webViewHome) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.homeProgressBar = homeProgressBar;
    this.mHomeSwipeRefreshView = mHomeSwipeRefreshView;
    this.tutorialViewOne = tutorialViewOne;
    this.tutorialViewThree = tutorialViewThree;
    this.tutorialViewTwo = tutorialViewTwo;
    this.webViewHome = webViewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this fragment's root rather than the parent. A
    // fragment typically passes its container with attachToParent false and lets the fragment
    // manager attach the view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.blurLayout;
      ConstraintLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.homeProgressBar;
      ProgressBar homeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeProgressBar == null) {
        break missingId;
      }

      id = R.id.mHomeSwipeRefreshView;
      SwipeRefreshLayout mHomeSwipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mHomeSwipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tutorialViewOne;
      RelativeLayout tutorialViewOne = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewOne == null) {
        break missingId;
      }

      // If tutorialViewThree and tutorialViewTwo are both missing, the exception names
      // tutorialViewThree, because the break happens here before tutorialViewTwo is searched.
      id = R.id.tutorialViewThree;
      RelativeLayout tutorialViewThree = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewThree == null) {
        break missingId;
      }

      id = R.id.tutorialViewTwo;
      RelativeLayout tutorialViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewTwo == null) {
        break missingId;
      }

      // Checked last, so a layout missing the WebView reports it only after every other child was
      // found.
      id = R.id.webViewHome;
      WebView webViewHome = ViewBindings.findChildViewById(rootView, id);
      if (webViewHome == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a ConstraintLayout, even if all seven
      // children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, blurLayout, homeProgressBar,
          mHomeSwipeRefreshView, tutorialViewOne, tutorialViewThree, tutorialViewTwo, webViewHome);
    }
    // id keeps the value set just before the failed lookup, which is why each step assigns id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
