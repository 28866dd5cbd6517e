/*
 * Wraps the list_item_invoice_header layout in an object with typed fields for its views: a
 * ConstraintLayout root holding a header TextView and a divider View. Both inflate methods build
 * the view tree and pass it to bind, which also accepts a view that was inflated elsewhere. bind
 * finds each child by id and either returns a binding or throws. The fields are final and set
 * once, so a binding stays tied to the one tree it was built from.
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

public final class ListItemInvoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemInvoiceHeader;

  @NonNull
  public final View listItemInvoiceHeaderDivider;

  private ListItemInvoiceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemInvoiceHeader, @NonNull View listItemInvoiceHeaderDivider) {
    this.rootView = rootView;
    this.listItemInvoiceHeader = listItemInvoiceHeader;
    this.listItemInvoiceHeaderDivider = listItemInvoiceHeaderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params for it, while attachToRoot stays false so
    // the call returns the item's own root. Inflating with attachment would return the parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.list_item_invoice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInvoiceHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listItemInvoiceHeader;
      TextView listItemInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (listItemInvoiceHeader == null) {
        break missingId;
      }

      id = R.id.listItemInvoiceHeaderDivider;
      View listItemInvoiceHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemInvoiceHeaderDivider == null) {
        break missingId;
      }

      return new ListItemInvoiceHeaderBinding((ConstraintLayout) rootView, listItemInvoiceHeader,
          listItemInvoiceHeaderDivider);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
