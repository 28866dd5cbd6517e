/*
 * Binds list_item_store_block_day, a ConstraintLayout root with a day name TextView and a day date
 * TextView. inflate creates the tree and hands it to bind, which resolves both text views by id
 * and throws on the first one missing. The root is also exposed as a public field.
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

public final class ListItemStoreBlockDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayDateTextView;

  @NonNull
  public final TextView dayNameTextView;

  /**
   * Holds the same ConstraintLayout object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private ListItemStoreBlockDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayDateTextView, @NonNull TextView dayNameTextView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.dayDateTextView = dayDateTextView;
    this.dayNameTextView = dayNameTextView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoreBlockDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreBlockDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_store_block_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreBlockDayBinding bind(@NonNull View rootView) {
    int id;
    // The date lookup runs before the name lookup, so if both are missing the message names
    // day_date_text_view.
    missingId: {
      id = R.id.day_date_text_view;
      TextView dayDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayDateTextView == null) {
        break missingId;
      }

      id = R.id.day_name_text_view;
      TextView dayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayNameTextView == null) {
        break missingId;
      }

      // This field needs no lookup because the root view itself is reused. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ListItemStoreBlockDayBinding((ConstraintLayout) rootView, dayDateTextView,
          dayNameTextView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
