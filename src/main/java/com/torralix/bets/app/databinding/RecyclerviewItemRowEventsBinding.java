/*
 * Binds the recyclerview_item_row_events layout, a ConstraintLayout holding a Switch and a title
 * TextView. Either inflate method inflates it and calls bind. bind resolves both ids and throws on
 * the first missing one, so every instance holds both views.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class RecyclerviewItemRowEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final TextView tvMoreTitleItem;

  private RecyclerviewItemRowEventsBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull Switch btnSwitch, @NonNull TextView tvMoreTitleItem) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.tvMoreTitleItem = tvMoreTitleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemRowEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout parameters from that parent
   * without adding it. A RecyclerView adapter needs this because RecyclerView adds rows itself.
   */
  @NonNull
  public static RecyclerviewItemRowEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_item_row_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if the root is
   * not a ConstraintLayout.
   */
  @NonNull
  public static RecyclerviewItemRowEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSwitch;
      Switch btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.tvMoreTitleItem;
      TextView tvMoreTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitleItem == null) {
        break missingId;
      }

      return new RecyclerviewItemRowEventsBinding((ConstraintLayout) rootView, btnSwitch,
          tvMoreTitleItem);
    }
    // When control leaves the block, id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
