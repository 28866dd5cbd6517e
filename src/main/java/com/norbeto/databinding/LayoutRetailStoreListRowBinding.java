/*
 * Binds one row of R.layout.layout_retail_store_list_row, a ConstraintLayout root with an
 * ImageView divider and a TextView for the item text. inflate creates the row and hands it to
 * bind, which finds both children by id and throws naming the first one missing.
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

public final class LayoutRetailStoreListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView locationItemText;

  private LayoutRetailStoreListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider, @NonNull TextView locationItemText) {
    this.rootView = rootView;
    this.divider = divider;
    this.locationItemText = locationItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetailStoreListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetailStoreListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout parameters for that parent
    // without attaching it; attachment follows only when attachToParent is true and parent is
    // non-null.
    View root = inflater.inflate(R.layout.layout_retail_store_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a row view built elsewhere, as long as it holds both ids.
   */
  @NonNull
  public static LayoutRetailStoreListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the divider is missing, the text lookup never runs and the exception names R.id.divider.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.location_item_text;
      TextView locationItemText = ViewBindings.findChildViewById(rootView, id);
      if (locationItemText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new LayoutRetailStoreListRowBinding((ConstraintLayout) rootView, divider,
          locationItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
