/*
 * Binds the views of R.layout.layout_lost_key, whose root is a RelativeLayout, into nine typed
 * fields. inflate creates the tree without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind looks up each required child by id in a fixed order and, at the first
 * one not found, stops and throws with that id's resource name. A binding therefore exists only
 * when every view was found, so its fields can be used without null checks.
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

public final class LayoutNorsaLiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button lostButton;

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

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private LayoutNorsaLiaBinding(@NonNull RelativeLayout rootView, @NonNull Button lostButton,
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

  /**
   * Returns the RelativeLayout that bind received, which is the view callers add to a window or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNorsaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorsaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; when attachToParent is
    // true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_lost_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorsaLiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed. For example, if
    // lostPoint2Check is absent, the first five lookups succeed, id holds R.id.lostPoint2Check,
    // and the exception names that view.
    missingId: {
      id = R.id.lostButton;
      Button lostButton = ViewBindings.findChildViewById(rootView, id);
      if (lostButton == null) {
        break missingId;
      }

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

      id = R.id.lostTitle;
      TextView lostTitle = ViewBindings.findChildViewById(rootView, id);
      if (lostTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even after all lookups succeed.
      return new LayoutNorsaLiaBinding((RelativeLayout) rootView, lostButton, lostPoint1,
          lostPoint1Check, lostPoint1Text, lostPoint2, lostPoint2Check, lostPoint2Text,
          lostSubHeader, lostTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
