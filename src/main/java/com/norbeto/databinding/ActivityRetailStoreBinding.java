/*
 * Wraps the retail store screen, whose root is a ConstraintLayout, as one object with fields for
 * its loader, error popup, info container, location button, search list, toolbar and search text
 * field. Callers inflate through either inflate method or pass an existing root to bind. Bind
 * looks up the seven ids in a fixed order and stops at the first null. It then throws that id's
 * resource name, and the constructor runs only once all are found. The loader and toolbar children
 * are held as nested bindings; the other five are kept as views.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

public final class ActivityRetailStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child under R.id.loader_layout, exposing that layout's own
   * views.
   */
  @NonNull
  public final WidgetLoaderBinding loaderLayout;

  @NonNull
  public final ErrorPopupView retailStoreError;

  @NonNull
  public final FrameLayout retailStoreInfoContainer;

  @NonNull
  public final FloatingActionButton retailStoreLocationButton;

  @NonNull
  public final RecyclerView retailStoreSearchList;

  /**
   * Also a nested binding, built from the child under R.id.retailStoreToolbar.
   */
  @NonNull
  public final LayoutNewToolbarBinding retailStoreToolbar;

  /**
   * Checked last in bind, so its absence is only reported after the other six ids have resolved.
   */
  @NonNull
  public final AppCompatEditText searchSwapLocationEditText;

  /**
   * Private; bind calls it after the last null check, so every argument is non-null.
   */
  private ActivityRetailStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLoaderBinding loaderLayout, @NonNull ErrorPopupView retailStoreError,
      @NonNull FrameLayout retailStoreInfoContainer,
      @NonNull FloatingActionButton retailStoreLocationButton,
      @NonNull RecyclerView retailStoreSearchList,
      @NonNull LayoutNewToolbarBinding retailStoreToolbar,
      @NonNull AppCompatEditText searchSwapLocationEditText) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.retailStoreError = retailStoreError;
    this.retailStoreInfoContainer = retailStoreInfoContainer;
    this.retailStoreLocationButton = retailStoreLocationButton;
    this.retailStoreSearchList = retailStoreSearchList;
    this.retailStoreToolbar = retailStoreToolbar;
    this.searchSwapLocationEditText = searchSwapLocationEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that any parent is used only for layout params;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_retail_store, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, as addView is invoked on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailStoreBinding bind(@NonNull View rootView) {
    int id;
    // Every break below jumps past the return to the throw, carrying the id of the view just
    // looked up.
    missingId: {
      id = R.id.loader_layout;
      // Fetched as a plain View because it is wrapped right after in WidgetLoaderBinding.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly and skips the missing-id
      // message.
      WidgetLoaderBinding binding_loaderLayout = WidgetLoaderBinding.bind(loaderLayout);

      id = R.id.retailStoreError;
      ErrorPopupView retailStoreError = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreError == null) {
        break missingId;
      }

      id = R.id.retailStoreInfoContainer;
      FrameLayout retailStoreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreInfoContainer == null) {
        break missingId;
      }

      id = R.id.retailStoreLocationButton;
      // The helper's return type follows the assignment, so a view of another type under this id
      // would fail with ClassCastException rather than the missing-id error.
      FloatingActionButton retailStoreLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreLocationButton == null) {
        break missingId;
      }

      id = R.id.retailStoreSearchList;
      RecyclerView retailStoreSearchList = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreSearchList == null) {
        break missingId;
      }

      id = R.id.retailStoreToolbar;
      View retailStoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the last lookup, so a failure inside it is raised
      // before searchSwapLocationEditText is checked.
      LayoutNewToolbarBinding binding_retailStoreToolbar = LayoutNewToolbarBinding.bind(retailStoreToolbar);

      id = R.id.searchSwapLocationEditText;
      AppCompatEditText searchSwapLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationEditText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout must succeed, or ClassCastException is thrown after all
      // seven lookups passed.
      return new ActivityRetailStoreBinding((ConstraintLayout) rootView, binding_loaderLayout,
          retailStoreError, retailStoreInfoContainer, retailStoreLocationButton,
          retailStoreSearchList, binding_retailStoreToolbar, searchSwapLocationEditText);
    }
    // For example, if retailStoreSearchList is missing but the four ids before it exist, id is
    // R.id.retailStoreSearchList here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
