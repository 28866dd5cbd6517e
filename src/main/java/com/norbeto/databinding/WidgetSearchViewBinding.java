/*
 * Binds the widget_search_view view tree, a root LinearLayout holding one InputView from the app's
 * widgets package. The inflate overloads build the tree and call bind, which finds that child by
 * ID or throws naming the ID.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.InputView;

public final class WidgetSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as InputView, so a view of any other class under this ID makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final InputView widgetSearchInput;

  private WidgetSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull InputView widgetSearchInput) {
    this.rootView = rootView;
    this.widgetSearchInput = widgetSearchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only, and when attachToParent is true the root is added to it
    // by hand, so it must be non-null.
    View root = inflater.inflate(R.layout.widget_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always names widgetSearchInput.
      id = R.id.widgetSearchInput;
      InputView widgetSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WidgetSearchViewBinding((LinearLayout) rootView, widgetSearchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
