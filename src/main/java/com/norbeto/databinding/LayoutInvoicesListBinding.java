/*
 * Wraps an invoice list layout rooted in a ConstraintLayout, exposing a SpinnerView for filtering
 * and a RecyclerView for the entries. inflate produces the tree and hands it to bind, which looks
 * up both ids and throws a NullPointerException naming the first one that is absent.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.SpinnerView;

public final class LayoutInvoicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinnerView invoicesFilterInput;

  @NonNull
  public final RecyclerView invoicesRecyclerView;

  private LayoutInvoicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerView invoicesFilterInput, @NonNull RecyclerView invoicesRecyclerView) {
    this.rootView = rootView;
    this.invoicesFilterInput = invoicesFilterInput;
    this.invoicesRecyclerView = invoicesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params at inflation. A true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_invoices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoicesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The filter input is checked before the list, so with both missing the error names
    // invoicesFilterInput.
    missingId: {
      id = R.id.invoicesFilterInput;
      SpinnerView invoicesFilterInput = ViewBindings.findChildViewById(rootView, id);
      if (invoicesFilterInput == null) {
        break missingId;
      }

      id = R.id.invoicesRecyclerView;
      RecyclerView invoicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecyclerView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws a ClassCastException for any other root
      // type.
      return new LayoutInvoicesListBinding((ConstraintLayout) rootView, invoicesFilterInput,
          invoicesRecyclerView);
    }
    // Reached only after a break, with id holding the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
