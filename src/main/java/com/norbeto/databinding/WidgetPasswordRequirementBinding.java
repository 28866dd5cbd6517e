/*
 * Binds the widget_password_requirement view tree, a root LinearLayout with one ImageView and one
 * TextView. inflate creates the tree and passes it to bind, which finds both children by ID and
 * throws if either is absent, so a returned binding always has both set.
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

public final class WidgetPasswordRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView widgetPasswordRequirementIcon;

  @NonNull
  public final TextView widgetPasswordRequirementText;

  private WidgetPasswordRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView widgetPasswordRequirementIcon,
      @NonNull TextView widgetPasswordRequirementText) {
    this.rootView = rootView;
    this.widgetPasswordRequirementIcon = widgetPasswordRequirementIcon;
    this.widgetPasswordRequirementText = widgetPasswordRequirementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPasswordRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPasswordRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters. Attaching happens below, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.widget_password_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPasswordRequirementBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the text. If only the text is missing, the icon is found first,
    // id then holds R.id.widgetPasswordRequirementText, and the message names that ID.
    missingId: {
      id = R.id.widgetPasswordRequirementIcon;
      ImageView widgetPasswordRequirementIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetPasswordRequirementIcon == null) {
        break missingId;
      }

      id = R.id.widgetPasswordRequirementText;
      TextView widgetPasswordRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (widgetPasswordRequirementText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetPasswordRequirementBinding((LinearLayout) rootView,
          widgetPasswordRequirementIcon, widgetPasswordRequirementText);
    }
    // getResourceName turns the stored int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
