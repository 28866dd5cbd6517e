/*
 * Binds the widget_search_view_popup view tree, a root LinearLayout holding one RecyclerView.
 * Inflating creates the tree and passes it to bind, which resolves the RecyclerView by ID and
 * throws if it is absent.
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

public final class WidgetSearchViewPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView widgetSearchPopupRecyclerView;

  private WidgetSearchViewPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView widgetSearchPopupRecyclerView) {
    this.rootView = rootView;
    this.widgetSearchPopupRecyclerView = widgetSearchPopupRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchViewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchViewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below and not by the inflater, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_search_view_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchViewPopupBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing RecyclerView leaves id set to
    // R.id.widgetSearchPopupRecyclerView, and the exception names it.
    missingId: {
      id = R.id.widgetSearchPopupRecyclerView;
      RecyclerView widgetSearchPopupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchPopupRecyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a different root type throws ClassCastException here.
      return new WidgetSearchViewPopupBinding((LinearLayout) rootView,
          widgetSearchPopupRecyclerView);
    }
    // Runs only when the lookup returned null, and puts the resource name into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
