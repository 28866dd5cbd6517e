/*
 * Binds the bottom_sheet_select_subscription layout, whose LinearLayout root holds a single
 * RecyclerView. inflate creates the tree and passes its root to bind. bind finds the RecyclerView,
 * throws if it is absent, and stores both views.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class BottomSheetSelectSubscriptionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so bind
   * casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetSelectSubscriptionRecyclerView;

  private BottomSheetSelectSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomSheetSelectSubscriptionRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetSelectSubscriptionRecyclerView = bottomSheetSelectSubscriptionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to LayoutInflater keeps the returned view as the layout root; the parent, when
    // given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.bottom_sheet_select_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the labeled block only separates the success path from the single failure
      // case.
      id = R.id.bottomSheetSelectSubscriptionRecyclerView;
      RecyclerView bottomSheetSelectSubscriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectSubscriptionRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though the RecyclerView
      // was found.
      return new BottomSheetSelectSubscriptionBinding((LinearLayout) rootView,
          bottomSheetSelectSubscriptionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
