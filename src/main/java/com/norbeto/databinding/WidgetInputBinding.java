/*
 * Binds the widget_input view tree: a root LinearLayout and seven child views of mixed types,
 * including an edit field, a check box and an inner ConstraintLayout. The inflate overloads create
 * the tree and hand it to bind. bind resolves each child by ID in a fixed order and fails on the
 * first one that is absent, so a returned binding always has all seven references set.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbeto.R;

public final class WidgetInputBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout. widgetInputLayout is a separate ConstraintLayout found by
   * ID inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView widgetInputCard;

  @NonNull
  public final EditText widgetInputEditText;

  @NonNull
  public final TextView widgetInputError;

  @NonNull
  public final TextView widgetInputHeader;

  @NonNull
  public final ImageView widgetInputImageButton;

  @NonNull
  public final ConstraintLayout widgetInputLayout;

  @NonNull
  public final CheckBox widgetInputToggleButton;

  private WidgetInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView widgetInputCard, @NonNull EditText widgetInputEditText,
      @NonNull TextView widgetInputError, @NonNull TextView widgetInputHeader,
      @NonNull ImageView widgetInputImageButton, @NonNull ConstraintLayout widgetInputLayout,
      @NonNull CheckBox widgetInputToggleButton) {
    this.rootView = rootView;
    this.widgetInputCard = widgetInputCard;
    this.widgetInputEditText = widgetInputEditText;
    this.widgetInputError = widgetInputError;
    this.widgetInputHeader = widgetInputHeader;
    this.widgetInputImageButton = widgetInputImageButton;
    this.widgetInputLayout = widgetInputLayout;
    this.widgetInputToggleButton = widgetInputToggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when given. Attaching is done below only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.widget_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups, card, edit text, error, header, image button, layout, toggle. If
    // the header is missing, three views are found, the last three lookups never run, and the
    // message names widgetInputHeader.
    missingId: {
      id = R.id.widgetInputCard;
      MaterialCardView widgetInputCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputCard == null) {
        break missingId;
      }

      id = R.id.widgetInputEditText;
      EditText widgetInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputEditText == null) {
        break missingId;
      }

      id = R.id.widgetInputError;
      TextView widgetInputError = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputError == null) {
        break missingId;
      }

      id = R.id.widgetInputHeader;
      TextView widgetInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputHeader == null) {
        break missingId;
      }

      id = R.id.widgetInputImageButton;
      ImageView widgetInputImageButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputImageButton == null) {
        break missingId;
      }

      id = R.id.widgetInputLayout;
      ConstraintLayout widgetInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputLayout == null) {
        break missingId;
      }

      id = R.id.widgetInputToggleButton;
      // The lookup is generic and returns whatever view has this ID. If that view is not a
      // CheckBox, the assignment throws ClassCastException instead of reaching the missing-ID
      // path.
      CheckBox widgetInputToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputToggleButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WidgetInputBinding((LinearLayout) rootView, widgetInputCard, widgetInputEditText,
          widgetInputError, widgetInputHeader, widgetInputImageButton, widgetInputLayout,
          widgetInputToggleButton);
    }
    // Reached only when a lookup returned null, and names that lookup's ID in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
