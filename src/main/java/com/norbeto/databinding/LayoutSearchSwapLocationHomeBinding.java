/*
 * Holds typed references to the views of the layout_search_swap_location_home layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, and a caller can also pass an already
 * inflated view to bind directly. bind looks up five child views by id in a fixed order and builds
 * the instance only when every one is found. Otherwise it throws a NullPointerException that names
 * the first id that was absent. All fields are final, so a binding never changes after it is
 * built.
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

import com.norbeto.R;

public final class LayoutSearchSwapLocationHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchSwapLocationHomeAddress;

  @NonNull
  public final ImageView searchSwapLocationHomeIcon;

  @NonNull
  public final LinearLayout searchSwapLocationHomeLayout;

  @NonNull
  public final TextView searchSwapLocationHomeOutsideServiceAreaMessage;

  @NonNull
  public final LinearLayout searchSwapLocationHomeRowLayout;

  @NonNull
  public final TextView searchSwapLocationHomeTitle;

  private LayoutSearchSwapLocationHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchSwapLocationHomeAddress, @NonNull ImageView searchSwapLocationHomeIcon,
      @NonNull LinearLayout searchSwapLocationHomeLayout,
      @NonNull TextView searchSwapLocationHomeOutsideServiceAreaMessage,
      @NonNull LinearLayout searchSwapLocationHomeRowLayout,
      @NonNull TextView searchSwapLocationHomeTitle) {
    this.rootView = rootView;
    this.searchSwapLocationHomeAddress = searchSwapLocationHomeAddress;
    this.searchSwapLocationHomeIcon = searchSwapLocationHomeIcon;
    this.searchSwapLocationHomeLayout = searchSwapLocationHomeLayout;
    this.searchSwapLocationHomeOutsideServiceAreaMessage = searchSwapLocationHomeOutsideServiceAreaMessage;
    this.searchSwapLocationHomeRowLayout = searchSwapLocationHomeRowLayout;
    this.searchSwapLocationHomeTitle = searchSwapLocationHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSwapLocationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSwapLocationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always false in this call. Any attaching is done by addView below, so setting
    // attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_swap_location_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSwapLocationHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. When any check breaks out of this
    // labeled block, id therefore holds exactly the id that was not found, and the code after the
    // block can name it.
    missingId: {
      id = R.id.searchSwapLocationHomeAddress;
      TextView searchSwapLocationHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationHomeAddress == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationHomeIcon;
      ImageView searchSwapLocationHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationHomeIcon == null) {
        break missingId;
      }

      // This cast of the root has no null check. A root that is not a LinearLayout fails here with
      // a ClassCastException, not with the missing-view error.
      LinearLayout searchSwapLocationHomeLayout = (LinearLayout) rootView;

      id = R.id.searchSwapLocationHomeOutsideServiceAreaMessage;
      TextView searchSwapLocationHomeOutsideServiceAreaMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationHomeOutsideServiceAreaMessage == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationHomeRowLayout;
      LinearLayout searchSwapLocationHomeRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationHomeRowLayout == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationHomeTitle;
      TextView searchSwapLocationHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationHomeTitle == null) {
        break missingId;
      }

      return new LayoutSearchSwapLocationHomeBinding((LinearLayout) rootView,
          searchSwapLocationHomeAddress, searchSwapLocationHomeIcon, searchSwapLocationHomeLayout,
          searchSwapLocationHomeOutsideServiceAreaMessage, searchSwapLocationHomeRowLayout,
          searchSwapLocationHomeTitle);
    }
    // Example: if the icon lookup returns null, id still equals R.id.searchSwapLocationHomeIcon.
    // getResourceName then gives its full name, of the form package:id/searchSwapLocationHomeIcon,
    // and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
