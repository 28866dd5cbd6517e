/*
 * Binds list_item_store, a LinearLayout root with a store name, a store address and a store icon.
 * inflate builds the tree and delegates to bind. bind finds the three children by id in the order
 * address, icon, name, and throws naming the first one it cannot find.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ListItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeAddressTextView;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final TextView storeNameTextView;

  private ListItemStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeAddressTextView, @NonNull ImageView storeIcon,
      @NonNull TextView storeNameTextView) {
    this.rootView = rootView;
    this.storeAddressTextView = storeAddressTextView;
    this.storeIcon = storeIcon;
    this.storeNameTextView = storeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root. When requested, the row is
    // attached to parent with addView below.
    View root = inflater.inflate(R.layout.list_item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_address_text_view;
      TextView storeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTextView == null) {
        break missingId;
      }

      id = R.id.storeIcon;
      ImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.store_name_text_view;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      // The two TextViews share a type, so swapping address and name here would compile yet wire
      // the fields to the wrong views. The root cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new ListItemStoreBinding((LinearLayout) rootView, storeAddressTextView, storeIcon,
          storeNameTextView);
    }
    // Reached only through a break, so id is the missing view's id, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
