/*
 * Binds the activity_scan layout: a ConstraintLayout root that holds a FrameLayout container and
 * an ErrorPopupView. inflate builds the tree and calls bind. bind resolves both ids, throws naming
 * the first one missing, and stores the views through the private constructor.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.ui.widgets.ErrorPopupView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout scannerContainer;

  @NonNull
  public final ErrorPopupView scannerError;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout scannerContainer, @NonNull ErrorPopupView scannerError) {
    this.rootView = rootView;
    this.scannerContainer = scannerContainer;
    this.scannerError = scannerError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids are snake case (scanner_container, scanner_error) while the fields are
      // camel case, so match them by id name when editing the layout.
      id = R.id.scanner_container;
      FrameLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.id.scanner_error;
      ErrorPopupView scannerError = ViewBindings.findChildViewById(rootView, id);
      if (scannerError == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. It also requires the root to be a
      // ConstraintLayout, or the cast throws.
      return new ActivityScanBinding((ConstraintLayout) rootView, scannerContainer, scannerError);
    }
    // id still holds whichever of the two ids failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
