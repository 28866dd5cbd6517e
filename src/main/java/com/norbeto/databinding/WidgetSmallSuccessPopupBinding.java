/*
 * Binds the widget_small_success_popup layout to typed fields. inflate turns the layout into a
 * view tree and passes its root to bind. bind looks up the card and the text view by id and wraps
 * them, together with the root, in a new instance. The root must be a LinearLayout, because bind
 * casts it. If a required child cannot be found, bind throws NullPointerException with that id's
 * resource name, so removing or renaming one of these ids in the layout fails as soon as bind
 * runs.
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

public final class WidgetSmallSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView widgetSmallSuccessCard;

  @NonNull
  public final TextView widgetSmallSuccessText;

  private WidgetSmallSuccessPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView widgetSmallSuccessCard,
      @NonNull TextView widgetSmallSuccessText) {
    this.rootView = rootView;
    this.widgetSmallSuccessCard = widgetSmallSuccessCard;
    this.widgetSmallSuccessText = widgetSmallSuccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSmallSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the layout's own root
    // rather than the parent; attaching, when asked for, happens by hand on the next lines, and
    // then parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.widget_small_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSmallSuccessPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.widgetSmallSuccessCard;
      MaterialCardView widgetSmallSuccessCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetSmallSuccessCard == null) {
        break missingId;
      }

      id = R.id.widgetSmallSuccessText;
      TextView widgetSmallSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSmallSuccessText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new WidgetSmallSuccessPopupBinding((LinearLayout) rootView, widgetSmallSuccessCard,
          widgetSmallSuccessText);
    }
    // Reached only through a break, with id holding the first lookup that failed; for example, if
    // the card is found but the text is not, the message names the text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
