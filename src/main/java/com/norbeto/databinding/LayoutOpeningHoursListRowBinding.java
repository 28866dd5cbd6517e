/*
 * Binds one row of R.layout.layout_opening_hours_list_row, a ConstraintLayout holding a day
 * TextView and a time TextView. inflate creates the row and hands it to bind, which finds both
 * texts by id and throws naming whichever is missing first. Calling inflate with a parent and
 * attachToParent false gives the row that parent's layout parameters without adding it.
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

public final class LayoutOpeningHoursListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openingHoursRowDay;

  @NonNull
  public final TextView openingHoursRowTime;

  private LayoutOpeningHoursListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openingHoursRowDay, @NonNull TextView openingHoursRowTime) {
    this.rootView = rootView;
    this.openingHoursRowDay = openingHoursRowDay;
    this.openingHoursRowTime = openingHoursRowTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpeningHoursListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpeningHoursListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent and leaves attachment to the caller's flag.
    View root = inflater.inflate(R.layout.layout_opening_hours_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpeningHoursListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both views are absent, only the first, R.id.opening_hours_row_day, is reported, because
    // the block exits at the first failure.
    missingId: {
      id = R.id.opening_hours_row_day;
      TextView openingHoursRowDay = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursRowDay == null) {
        break missingId;
      }

      id = R.id.opening_hours_row_time;
      TextView openingHoursRowTime = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursRowTime == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout.
      return new LayoutOpeningHoursListRowBinding((ConstraintLayout) rootView, openingHoursRowDay,
          openingHoursRowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
