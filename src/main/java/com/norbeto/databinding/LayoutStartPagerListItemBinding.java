/*
 * Binds one page item of R.layout.layout_start_pager_list_item, a ConstraintLayout root holding a
 * title TextView and a subheader TextView. inflate builds the item and passes it to bind, which
 * finds both texts by id, subheader first, and throws a NullPointerException naming the first
 * missing one.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class LayoutStartPagerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView startPagerItemSubHeader;

  @NonNull
  public final TextView startPagerItemTitle;

  private LayoutStartPagerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView startPagerItemSubHeader, @NonNull TextView startPagerItemTitle) {
    this.rootView = rootView;
    this.startPagerItemSubHeader = startPagerItemSubHeader;
    this.startPagerItemTitle = startPagerItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartPagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout parameters are generated for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartPagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the explicit addView below runs only when attachToParent is true,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_start_pager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartPagerListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When both texts are missing, only R.id.startPagerItemSubHeader is reported, because its
    // lookup runs first and breaks out.
    missingId: {
      id = R.id.startPagerItemSubHeader;
      TextView startPagerItemSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (startPagerItemSubHeader == null) {
        break missingId;
      }

      id = R.id.startPagerItemTitle;
      TextView startPagerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (startPagerItemTitle == null) {
        break missingId;
      }

      return new LayoutStartPagerListItemBinding((ConstraintLayout) rootView,
          startPagerItemSubHeader, startPagerItemTitle);
    }
    // The resource name gives the message its readable package:type/entry form, for example ending
    // in id/startPagerItemTitle when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
