/*
 * Wraps one inflated screen layout in an object that exposes its child views and nested layout
 * bindings as final fields. Callers either inflate through one of the two inflate methods or pass
 * an already inflated root to bind. Each path ends in bind, which looks up each required child by
 * id in a fixed order. Bind then either builds the object or throws naming the first id it could
 * not find. The fields are set once in the private constructor and never change afterwards.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

public final class ActivityMiveNiaBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view found under R.id.loader_layout, not the raw view,
   * so callers reach the loader's own children through it.
   */
  @NonNull
  public final WidgetLoaderBinding loaderLayout;

  @NonNull
  public final Button miveNiaAtLocationButton;

  @NonNull
  public final Button miveNiaContinueButton;

  @NonNull
  public final TextView miveNiaEnvironmentallyFriendlyLabel;

  @NonNull
  public final ErrorPopupView miveNiaError;

  @NonNull
  public final RecyclerView miveNiaList;

  @NonNull
  public final TextView miveNiaTitle;

  /**
   * Like loaderLayout, this wraps the found view in LayoutNewToolbarBinding rather than exposing
   * the view itself.
   */
  @NonNull
  public final LayoutNewToolbarBinding miveNiaToolbar;

  /**
   * Private, so within this class bind is the one place that creates instances, and it does so
   * only after every lookup has succeeded.
   */
  private ActivityMiveNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLoaderBinding loaderLayout, @NonNull Button miveNiaAtLocationButton,
      @NonNull Button miveNiaContinueButton,
      @NonNull TextView miveNiaEnvironmentallyFriendlyLabel,
      @NonNull ErrorPopupView miveNiaError, @NonNull RecyclerView miveNiaList,
      @NonNull TextView miveNiaTitle, @NonNull LayoutNewToolbarBinding miveNiaToolbar) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.miveNiaAtLocationButton = miveNiaAtLocationButton;
    this.miveNiaContinueButton = miveNiaContinueButton;
    this.miveNiaEnvironmentallyFriendlyLabel = miveNiaEnvironmentallyFriendlyLabel;
    this.miveNiaError = miveNiaError;
    this.miveNiaList = miveNiaList;
    this.miveNiaTitle = miveNiaTitle;
    this.miveNiaToolbar = miveNiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiveNiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is left to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiveNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent is still passed so the root gets
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_pick_swap_store, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiveNiaBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: every failed lookup breaks out to the code after it, which turns the
    // current id into an exception.
    missingId: {
      View loaderLayout;
      id = R.id.loader_layout;
      loaderLayout = ViewBindings.findChildViewById(rootView, id);
      // This lookup differs in shape from the others: when the view is absent, control leaves the
      // if and reaches the throw without a break, with id still R.id.loader_layout.
      if (loaderLayout != null) {
        WidgetLoaderBinding binding_loaderLayout = WidgetLoaderBinding.bind(loaderLayout);
        id = R.id.miveNiaAtLocationButton;
        Button miveNiaAtLocationButton = ViewBindings.findChildViewById(rootView, id);
        if (miveNiaAtLocationButton == null) {
          break missingId;
        }

        id = R.id.miveNiaContinueButton;
        Button miveNiaContinueButton = ViewBindings.findChildViewById(rootView, id);
        if (miveNiaContinueButton == null) {
          break missingId;
        }

        id = R.id.miveNiaEnvironmentallyFriendlyLabel;
        TextView miveNiaEnvironmentallyFriendlyLabel = ViewBindings.findChildViewById(rootView, id);
        if (miveNiaEnvironmentallyFriendlyLabel == null) {
          break missingId;
        }

        id = R.id.miveNiaError;
        ErrorPopupView miveNiaError = ViewBindings.findChildViewById(rootView, id);
        if (miveNiaError == null) {
          break missingId;
        }

        id = R.id.miveNiaList;
        RecyclerView miveNiaList = ViewBindings.findChildViewById(rootView, id);
        if (miveNiaList == null) {
          break missingId;
        }

        id = R.id.miveNiaTitle;
        TextView miveNiaTitle = ViewBindings.findChildViewById(rootView, id);
        if (miveNiaTitle == null) {
          break missingId;
        }

        id = R.id.miveNiaToolbar;
        // Fetched as a plain View because only the nested binding is kept; a failure inside
        // LayoutNewToolbarBinding.bind propagates out of this method.
        View miveNiaToolbar = ViewBindings.findChildViewById(rootView, id);
        if (miveNiaToolbar == null) {
          break missingId;
        }
        LayoutNewToolbarBinding binding_miveNiaToolbar = LayoutNewToolbarBinding.bind(miveNiaToolbar);

        // The root must be a ConstraintLayout or this cast throws ClassCastException after all
        // lookups have already passed.
        return new ActivityMiveNiaBinding((ConstraintLayout) rootView, binding_loaderLayout,
            miveNiaAtLocationButton, miveNiaContinueButton,
            miveNiaEnvironmentallyFriendlyLabel, miveNiaError, miveNiaList,
            miveNiaTitle, binding_miveNiaToolbar);
      }
    }
    // id still holds the last id assigned, which is the first one not found; if only miveNiaList
    // is absent, the loop of checks stops there and the message names that entry, with
    // getResourceName giving the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
