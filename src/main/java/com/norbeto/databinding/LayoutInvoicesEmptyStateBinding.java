/*
 * Wraps an empty state layout for invoices rooted in a ConstraintLayout, exposing an ImageView and
 * title and message TextViews. Callers either inflate a new tree or bind an existing one, and both
 * paths pass through bind, which requires all three ids before constructing the binding.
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

public final class LayoutInvoicesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView invoicesEmptyImage;

  @NonNull
  public final TextView invoicesEmptyMessage;

  @NonNull
  public final TextView invoicesEmptyTitle;

  private LayoutInvoicesEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView invoicesEmptyImage, @NonNull TextView invoicesEmptyMessage,
      @NonNull TextView invoicesEmptyTitle) {
    this.rootView = rootView;
    this.invoicesEmptyImage = invoicesEmptyImage;
    this.invoicesEmptyMessage = invoicesEmptyMessage;
    this.invoicesEmptyTitle = invoicesEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached tree whose root has no parent-derived layout params. Callers that need
   * them should use the three-argument overload with a parent.
   */
  @NonNull
  public static LayoutInvoicesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoicesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attaching depends only on attachToParent, which is
    // handled by the addView below.
    View root = inflater.inflate(R.layout.layout_invoices_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoicesEmptyStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Checks run image, message, then title. A break leaves id on the first absent view, which the
    // code after the block reports.
    missingId: {
      id = R.id.invoicesEmptyImage;
      ImageView invoicesEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (invoicesEmptyImage == null) {
        break missingId;
      }

      id = R.id.invoicesEmptyMessage;
      TextView invoicesEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (invoicesEmptyMessage == null) {
        break missingId;
      }

      // Example: with the image and message present but the title absent, id is
      // R.id.invoicesEmptyTitle and the exception message ends in "id/invoicesEmptyTitle".
      id = R.id.invoicesEmptyTitle;
      TextView invoicesEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoicesEmptyTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // with a ClassCastException.
      return new LayoutInvoicesEmptyStateBinding((ConstraintLayout) rootView, invoicesEmptyImage,
          invoicesEmptyMessage, invoicesEmptyTitle);
    }
    // getResourceName converts the integer id into a package-qualified name, so the error reads as
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
