/*
 * Binds the widget_spinner layout to typed fields for a card, a header text, an icon and an input
 * text. inflate builds the view tree and passes its root to bind. bind looks up each of the four
 * children by id and wraps them, with the root, in a new instance. The root must be a
 * LinearLayout, because bind casts it. If any required child is absent, bind throws
 * NullPointerException with the resource name of the first missing id, so any change to these ids
 * in the layout has to be matched here.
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

import com.google.android.material.card.MaterialCardView;
import com.norbeto.R;

public final class WidgetSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView widgetSpinnerCard;

  @NonNull
  public final TextView widgetSpinnerHeader;

  @NonNull
  public final ImageView widgetSpinnerIcon;

  @NonNull
  public final TextView widgetSpinnerInput;

  private WidgetSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView widgetSpinnerCard, @NonNull TextView widgetSpinnerHeader,
      @NonNull ImageView widgetSpinnerIcon, @NonNull TextView widgetSpinnerInput) {
    this.rootView = rootView;
    this.widgetSpinnerCard = widgetSpinnerCard;
    this.widgetSpinnerHeader = widgetSpinnerHeader;
    this.widgetSpinnerIcon = widgetSpinnerIcon;
    this.widgetSpinnerInput = widgetSpinnerInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that the returned view is the layout root itself;
    // when attachToParent is true, the root is added manually and parent must not be null.
    View root = inflater.inflate(R.layout.widget_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order: card, header, icon, input. The first null stops the
      // remaining lookups, so only one missing id is ever reported even if several are absent.
      id = R.id.widgetSpinnerCard;
      MaterialCardView widgetSpinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpinnerCard == null) {
        break missingId;
      }

      id = R.id.widgetSpinnerHeader;
      TextView widgetSpinnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpinnerHeader == null) {
        break missingId;
      }

      id = R.id.widgetSpinnerIcon;
      ImageView widgetSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpinnerIcon == null) {
        break missingId;
      }

      id = R.id.widgetSpinnerInput;
      TextView widgetSpinnerInput = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpinnerInput == null) {
        break missingId;
      }

      // All four children were found; the cast needs the layout root to be a LinearLayout or it
      // throws ClassCastException.
      return new WidgetSpinnerBinding((LinearLayout) rootView, widgetSpinnerCard,
          widgetSpinnerHeader, widgetSpinnerIcon, widgetSpinnerInput);
    }
    // id still holds the lookup that failed; for example, if card and header are found but the
    // icon is not, the message names the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
