/*
 * Binds list_item_select_subscription_footer, a ConstraintLayout root with a footer image, a
 * background image, and a text view. Both inflate methods build the tree and pass it to bind,
 * which also serves views that are already inflated. bind checks the three ids in order and throws
 * on the first one missing, so any returned binding holds all three views.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ListItemSelectSubscriptionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemSelectSubscriptionFooterImage;

  @NonNull
  public final ImageView listItemSelectSubscriptionFooterImageBackground;

  @NonNull
  public final TextView listItemSelectSubscriptionFooterText;

  private ListItemSelectSubscriptionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemSelectSubscriptionFooterImage,
      @NonNull ImageView listItemSelectSubscriptionFooterImageBackground,
      @NonNull TextView listItemSelectSubscriptionFooterText) {
    this.rootView = rootView;
    this.listItemSelectSubscriptionFooterImage = listItemSelectSubscriptionFooterImage;
    this.listItemSelectSubscriptionFooterImageBackground = listItemSelectSubscriptionFooterImageBackground;
    this.listItemSelectSubscriptionFooterText = listItemSelectSubscriptionFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectSubscriptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectSubscriptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the footer root itself, which bind needs. The
    // parent, if any, only supplies layout params until addView attaches the footer.
    View root = inflater.inflate(R.layout.list_item_select_subscription_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectSubscriptionFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break exits with the id of the view that was not
    // found. If only the background image is missing, the message names
    // listItemSelectSubscriptionFooterImageBackground.
    missingId: {
      id = R.id.listItemSelectSubscriptionFooterImage;
      ImageView listItemSelectSubscriptionFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionFooterImage == null) {
        break missingId;
      }

      id = R.id.listItemSelectSubscriptionFooterImageBackground;
      ImageView listItemSelectSubscriptionFooterImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionFooterImageBackground == null) {
        break missingId;
      }

      id = R.id.listItemSelectSubscriptionFooterText;
      TextView listItemSelectSubscriptionFooterText = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionFooterText == null) {
        break missingId;
      }

      // Both image views share a type, so their order in this call must match the constructor's
      // parameters. Otherwise the fields would be swapped without any compile error.
      return new ListItemSelectSubscriptionFooterBinding((ConstraintLayout) rootView,
          listItemSelectSubscriptionFooterImage, listItemSelectSubscriptionFooterImageBackground,
          listItemSelectSubscriptionFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
