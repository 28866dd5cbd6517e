/*
 * Binds the widget_home_buttons view tree: a root ConstraintLayout holding two matching groups,
 * each with a ConstraintLayout button, an icon and a text view. Callers inflate through either
 * overload or pass an existing root to bind. bind resolves all six children by ID, left group
 * first, and the constructor only stores the references, so every field is non-null once a binding
 * exists.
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

public final class WidgetHomeButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * leftButton and rightButton are ConstraintLayouts found by ID under the root. They are separate
   * from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout leftButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ConstraintLayout rightButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  private WidgetHomeButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout leftButton, @NonNull ImageView leftIcon,
      @NonNull TextView leftText, @NonNull ConstraintLayout rightButton,
      @NonNull ImageView rightIcon, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters and is told not to attach. Attaching
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.widget_home_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeButtonsBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups, left_button, left_icon, left_text, then the right side in the same
    // order. If right_icon is missing, four views are found, right_text is skipped, and the
    // exception names right_icon.
    missingId: {
      id = R.id.left_button;
      ConstraintLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_button;
      ConstraintLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root type throws
      // ClassCastException.
      return new WidgetHomeButtonsBinding((ConstraintLayout) rootView, leftButton, leftIcon,
          leftText, rightButton, rightIcon, rightText);
    }
    // Runs only after a break, and turns the stored ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
