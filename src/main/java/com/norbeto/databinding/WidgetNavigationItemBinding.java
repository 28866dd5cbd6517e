/*
 * Binds the widget_navigation_item view tree: a root ConstraintLayout with two divider views, two
 * icons and a text view, each resolved by ID. Both inflate overloads end in bind, which returns a
 * binding only if all five children exist and otherwise throws naming the first missing ID. The
 * constructor just stores the references.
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

public final class WidgetNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so a view of any class under these IDs is accepted
   * without a cast failure.
   */
  @NonNull
  public final View widgetNavigationItemBottomDivider;

  @NonNull
  public final ImageView widgetNavigationItemLeadingIcon;

  @NonNull
  public final TextView widgetNavigationItemText;

  @NonNull
  public final View widgetNavigationItemTopDivider;

  @NonNull
  public final ImageView widgetNavigationItemTrailingIcon;

  private WidgetNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View widgetNavigationItemBottomDivider,
      @NonNull ImageView widgetNavigationItemLeadingIcon,
      @NonNull TextView widgetNavigationItemText, @NonNull View widgetNavigationItemTopDivider,
      @NonNull ImageView widgetNavigationItemTrailingIcon) {
    this.rootView = rootView;
    this.widgetNavigationItemBottomDivider = widgetNavigationItemBottomDivider;
    this.widgetNavigationItemLeadingIcon = widgetNavigationItemLeadingIcon;
    this.widgetNavigationItemText = widgetNavigationItemText;
    this.widgetNavigationItemTopDivider = widgetNavigationItemTopDivider;
    this.widgetNavigationItemTrailingIcon = widgetNavigationItemTrailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true the root is added by hand,
    // and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    // There are five lookups, bottom divider, leading icon, text, top divider, trailing icon. If
    // the top divider is absent, the first three are found, the trailing icon is never searched,
    // and the message names widgetNavigationItemTopDivider.
    missingId: {
      id = R.id.widgetNavigationItemBottomDivider;
      View widgetNavigationItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetNavigationItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.widgetNavigationItemLeadingIcon;
      // Typed lookups like this one throw ClassCastException at the assignment when the view under
      // the ID is not an ImageView.
      ImageView widgetNavigationItemLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetNavigationItemLeadingIcon == null) {
        break missingId;
      }

      id = R.id.widgetNavigationItemText;
      TextView widgetNavigationItemText = ViewBindings.findChildViewById(rootView, id);
      if (widgetNavigationItemText == null) {
        break missingId;
      }

      id = R.id.widgetNavigationItemTopDivider;
      View widgetNavigationItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetNavigationItemTopDivider == null) {
        break missingId;
      }

      id = R.id.widgetNavigationItemTrailingIcon;
      ImageView widgetNavigationItemTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetNavigationItemTrailingIcon == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new WidgetNavigationItemBinding((ConstraintLayout) rootView,
          widgetNavigationItemBottomDivider, widgetNavigationItemLeadingIcon,
          widgetNavigationItemText, widgetNavigationItemTopDivider,
          widgetNavigationItemTrailingIcon);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
