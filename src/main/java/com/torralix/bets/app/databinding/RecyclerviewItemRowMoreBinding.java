/*
 * Binds the recyclerview_item_row_more layout, a LinearLayout root holding a divider view and a
 * title TextView. The inflate methods inflate it and hand the root to bind, which resolves both
 * ids and throws when either is missing. RecyclerviewItemRowMoreInfoBinding uses the same two ids
 * and field names and matches this class apart from the layout it inflates.
 */
package com.torralix.bets.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torralix.bets.app.R;

public final class RecyclerviewItemRowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View moreItemDivider;

  @NonNull
  public final TextView tvMoreTitleItem;

  private RecyclerviewItemRowMoreBinding(@NonNull LinearLayout rootView,
                                         @NonNull View moreItemDivider, @NonNull TextView tvMoreTitleItem) {
    this.rootView = rootView;
    this.moreItemDivider = moreItemDivider;
    this.tvMoreTitleItem = tvMoreTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemRowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root only when attachToParent is true, which requires
   * a non-null parent.
   */
  @NonNull
  public static RecyclerviewItemRowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_item_row_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemRowMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // more_item_divider is the resource id behind moreItemDivider. The field is typed as plain
      // View, so any view carrying the id passes.
      id = R.id.more_item_divider;
      View moreItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreItemDivider == null) {
        break missingId;
      }

      id = R.id.tvMoreTitleItem;
      TextView tvMoreTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitleItem == null) {
        break missingId;
      }

      return new RecyclerviewItemRowMoreBinding((LinearLayout) rootView, moreItemDivider,
          tvMoreTitleItem);
    }
    // Reached only after a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
