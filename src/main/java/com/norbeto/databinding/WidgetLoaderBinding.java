/*
 * Binds the widget_loader view tree, whose root CardView is also the only view it exposes, as both
 * getRoot and the loader field. bind does no lookups by ID, so its only checks are the explicit
 * null test and the cast.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norbeto.R;

public final class WidgetLoaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView loader;

  private WidgetLoaderBinding(@NonNull CardView rootView, @NonNull CardView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and the root is added to it by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoaderBinding bind(@NonNull View rootView) {
    // Because no lookup follows, a null root is rejected here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loader and rootView are the same object. A root that is not a CardView throws
    // ClassCastException on this cast.
    CardView loader = (CardView) rootView;

    return new WidgetLoaderBinding((CardView) rootView, loader);
  }
}
