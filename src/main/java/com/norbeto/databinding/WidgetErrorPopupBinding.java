/*
 * Binds the widget_error_popup view tree, a root LinearLayout holding a MaterialCardView and a
 * TextView that bind finds by ID. The inflate overloads create the tree and pass it to bind, which
 * throws rather than return a binding with a missing child.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbeto.R;

public final class WidgetErrorPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView widgetErrorCard;

  @NonNull
  public final TextView widgetErrorText;

  private WidgetErrorPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView widgetErrorCard, @NonNull TextView widgetErrorText) {
    this.rootView = rootView;
    this.widgetErrorCard = widgetErrorCard;
    this.widgetErrorText = widgetErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, and attaching happens only through the
    // addView call below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_error_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetErrorPopupBinding bind(@NonNull View rootView) {
    int id;
    // The card is looked up before the text. If the card is missing, the text lookup is skipped
    // and the exception names widgetErrorCard.
    missingId: {
      id = R.id.widgetErrorCard;
      MaterialCardView widgetErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetErrorCard == null) {
        break missingId;
      }

      id = R.id.widgetErrorText;
      TextView widgetErrorText = ViewBindings.findChildViewById(rootView, id);
      if (widgetErrorText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new WidgetErrorPopupBinding((LinearLayout) rootView, widgetErrorCard, widgetErrorText);
    }
    // The labeled block is left only by break, so this line runs only after a lookup returned
    // null, and id still holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
