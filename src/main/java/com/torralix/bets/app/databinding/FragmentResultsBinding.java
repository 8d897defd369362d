/*
 * Provides typed references to the swipe-refresh container, progress bar and WebView of the
 * fragment_results layout. Either inflate method inflates the layout and passes its root to bind,
 * and callers may also call bind on an existing root. An instance results only when all three ids
 * resolve beneath a ConstraintLayout root; otherwise bind throws.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class FragmentResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mResultSwipeRefreshView;

  @NonNull
  public final ProgressBar resultProgressBar;

  @NonNull
  public final WebView webViewResults;

  private FragmentResultsBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout mResultSwipeRefreshView, @NonNull ProgressBar resultProgressBar, @NonNull WebView webViewResults) {
    this.rootView = rootView;
    this.mResultSwipeRefreshView = mResultSwipeRefreshView;
    this.resultProgressBar = resultProgressBar;
    this.webViewResults = webViewResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false in every case, so the returned view is the layout root, then
   * attaches it by hand. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView. A null result leaves the labeled block with id set,
   * skipping the remaining lookups and the constructor.
   */
  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mResultSwipeRefreshView;
      SwipeRefreshLayout mResultSwipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mResultSwipeRefreshView == null) {
        break missingId;
      }

      // result_progressBar is the resource id behind the resultProgressBar field.
      id = R.id.result_progressBar;
      ProgressBar resultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resultProgressBar == null) {
        break missingId;
      }

      id = R.id.webViewResults;
      WebView webViewResults = ViewBindings.findChildViewById(rootView, id);
      if (webViewResults == null) {
        break missingId;
      }

      return new FragmentResultsBinding((ConstraintLayout) rootView, mResultSwipeRefreshView,
          resultProgressBar, webViewResults);
    }
    // Reached only after a break; turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
