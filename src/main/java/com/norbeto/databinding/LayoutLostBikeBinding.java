/*
 * Wraps a lost bike layout rooted in a RelativeLayout, exposing a Button, a title and a sub-header
 * TextView, and two RelativeLayout point rows, each with a check ImageView and a text TextView.
 * The two inflate methods and bind form one chain. bind resolves all nine ids from the root before
 * the constructor assigns them, so every public field is non-null once a binding exists.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class LayoutLostBikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button lostButton;

  /**
   * The row container and its child views are separate fields, so a caller can hide or show the
   * whole row or change its parts independently.
   */
  @NonNull
  public final RelativeLayout lostPoint1;

  @NonNull
  public final ImageView lostPoint1Check;

  @NonNull
  public final TextView lostPoint1Text;

  @NonNull
  public final RelativeLayout lostPoint2;

  @NonNull
  public final ImageView lostPoint2Check;

  @NonNull
  public final TextView lostPoint2Text;

  @NonNull
  public final TextView lostSubHeader;

  @NonNull
  public final TextView lostTitle;

  private LayoutLostBikeBinding(@NonNull RelativeLayout rootView, @NonNull Button lostButton,
      @NonNull RelativeLayout lostPoint1, @NonNull ImageView lostPoint1Check,
      @NonNull TextView lostPoint1Text, @NonNull RelativeLayout lostPoint2,
      @NonNull ImageView lostPoint2Check, @NonNull TextView lostPoint2Text,
      @NonNull TextView lostSubHeader, @NonNull TextView lostTitle) {
    this.rootView = rootView;
    this.lostButton = lostButton;
    this.lostPoint1 = lostPoint1;
    this.lostPoint1Check = lostPoint1Check;
    this.lostPoint1Text = lostPoint1Text;
    this.lostPoint2 = lostPoint2;
    this.lostPoint2Check = lostPoint2Check;
    this.lostPoint2Text = lostPoint2Text;
    this.lostSubHeader = lostSubHeader;
    this.lostTitle = lostTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLostBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLostBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_lost_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLostBikeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Nine lookups run in field order. Each null result breaks out at once, so later views are not
    // searched and only the first missing id is reported.
    missingId: {
      id = R.id.lostButton;
      Button lostButton = ViewBindings.findChildViewById(rootView, id);
      if (lostButton == null) {
        break missingId;
      }

      // Each row's check and text views are looked up from the root, not from their row container.
      // They are found as long as they sit somewhere under the root.
      id = R.id.lostPoint1;
      RelativeLayout lostPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (lostPoint1 == null) {
        break missingId;
      }

      id = R.id.lostPoint1Check;
      ImageView lostPoint1Check = ViewBindings.findChildViewById(rootView, id);
      if (lostPoint1Check == null) {
        break missingId;
      }

      id = R.id.lostPoint1Text;
      TextView lostPoint1Text = ViewBindings.findChildViewById(rootView, id);
      if (lostPoint1Text == null) {
        break missingId;
      }

      id = R.id.lostPoint2;
      RelativeLayout lostPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (lostPoint2 == null) {
        break missingId;
      }

      id = R.id.lostPoint2Check;
      ImageView lostPoint2Check = ViewBindings.findChildViewById(rootView, id);
      if (lostPoint2Check == null) {
        break missingId;
      }

      id = R.id.lostPoint2Text;
      TextView lostPoint2Text = ViewBindings.findChildViewById(rootView, id);
      if (lostPoint2Text == null) {
        break missingId;
      }

      id = R.id.lostSubHeader;
      TextView lostSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (lostSubHeader == null) {
        break missingId;
      }

      // Example: with the first eight views present and lostTitle absent, id is left at
      // R.id.lostTitle and the message ends in "id/lostTitle".
      id = R.id.lostTitle;
      TextView lostTitle = ViewBindings.findChildViewById(rootView, id);
      if (lostTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share a type, so
      // swapping, for example, the two RelativeLayout rows would compile and bind the wrong views.
      return new LayoutLostBikeBinding((RelativeLayout) rootView, lostButton, lostPoint1,
          lostPoint1Check, lostPoint1Text, lostPoint2, lostPoint2Check, lostPoint2Text,
          lostSubHeader, lostTitle);
    }
    // The cast above requires a RelativeLayout root. When a view is missing, this line names it
    // through getResourceName, and the exception is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
