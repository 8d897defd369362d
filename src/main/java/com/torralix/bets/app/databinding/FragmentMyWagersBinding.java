/*
 * Gives typed access to the four views of the fragment_my_wagers layout: a swipe-to-refresh
 * container, a progress bar, a tutorial panel and a WebView. Both inflate methods feed into bind,
 * which finds each view by id under a ConstraintLayout root and throws at the first absent one.
 * Any instance therefore holds all four views.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class FragmentMyWagersBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a different root type throws ClassCastException at
   * the return, after all four lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mWagerSwipeRefreshView;

  @NonNull
  public final ProgressBar myWagerProgressBar;

  @NonNull
  public final LinearLayout tutorialLayout;

  @NonNull
  public final WebView webViewMyWagers;

  private FragmentMyWagersBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull SwipeRefreshLayout mWagerSwipeRefreshView,
                                  @NonNull ProgressBar myWagerProgressBar,
                                  @NonNull LinearLayout tutorialLayout, @NonNull WebView webViewMyWagers
  ) {
    this.rootView = rootView;
    this.mWagerSwipeRefreshView = mWagerSwipeRefreshView;
    this.myWagerProgressBar = myWagerProgressBar;
    this.tutorialLayout = tutorialLayout;
    this.webViewMyWagers = webViewMyWagers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the root if requested, so bind gets the layout
   * root; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentMyWagersBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_wagers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view. Control leaves the block with id
   * set and skips both the remaining lookups and the constructor.
   */
  @NonNull
  public static FragmentMyWagersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mWagerSwipeRefreshView;
      SwipeRefreshLayout mWagerSwipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mWagerSwipeRefreshView == null) {
        break missingId;
      }

      // The resource id keeps an underscore that the field name drops, so renaming the id in the
      // layout means changing this constant.
      id = R.id.myWager_progressBar;
      ProgressBar myWagerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myWagerProgressBar == null) {
        break missingId;
      }

      id = R.id.tutorialLayout;
      LinearLayout tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }

      id = R.id.webViewMyWagers;
      WebView webViewMyWagers = ViewBindings.findChildViewById(rootView, id);
      if (webViewMyWagers == null) {
        break missingId;
      }

      return new FragmentMyWagersBinding((ConstraintLayout) rootView, mWagerSwipeRefreshView,
          myWagerProgressBar, tutorialLayout, webViewMyWagers);
    }
    // Reached only after a break, so the message names just the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
