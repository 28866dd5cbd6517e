/*
 * Binds the layout_search_swap_location_map layout, rooted in a ConstraintLayout, to typed fields
 * for two cards, their text views, a continue button and a marker image. The inflate overloads
 * inflate the layout and pass its root to bind, and bind may also be called on a root inflated
 * elsewhere. bind resolves eight child views in declaration order and stops at the first one it
 * cannot find, throwing a NullPointerException that carries that view's resource name. The
 * immutable binding is built only when all lookups succeed.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbeto.R;

public final class LayoutSearchSwapLocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchSwapLocationMapCardAddress;

  @NonNull
  public final TextView searchSwapLocationMapCardAddressInfo;

  @NonNull
  public final Button searchSwapLocationMapCardContinueButton;

  @NonNull
  public final TextView searchSwapLocationMapCardHeader;

  @NonNull
  public final MaterialCardView searchSwapLocationMapCardView;

  @NonNull
  public final TextView searchSwapLocationMapError;

  @NonNull
  public final MaterialCardView searchSwapLocationMapErrorCard;

  @NonNull
  public final ConstraintLayout searchSwapLocationMapLayout;

  @NonNull
  public final ImageView searchSwapLocationMapMarker;

  private LayoutSearchSwapLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchSwapLocationMapCardAddress,
      @NonNull TextView searchSwapLocationMapCardAddressInfo,
      @NonNull Button searchSwapLocationMapCardContinueButton,
      @NonNull TextView searchSwapLocationMapCardHeader,
      @NonNull MaterialCardView searchSwapLocationMapCardView,
      @NonNull TextView searchSwapLocationMapError,
      @NonNull MaterialCardView searchSwapLocationMapErrorCard,
      @NonNull ConstraintLayout searchSwapLocationMapLayout,
      @NonNull ImageView searchSwapLocationMapMarker) {
    this.rootView = rootView;
    this.searchSwapLocationMapCardAddress = searchSwapLocationMapCardAddress;
    this.searchSwapLocationMapCardAddressInfo = searchSwapLocationMapCardAddressInfo;
    this.searchSwapLocationMapCardContinueButton = searchSwapLocationMapCardContinueButton;
    this.searchSwapLocationMapCardHeader = searchSwapLocationMapCardHeader;
    this.searchSwapLocationMapCardView = searchSwapLocationMapCardView;
    this.searchSwapLocationMapError = searchSwapLocationMapError;
    this.searchSwapLocationMapErrorCard = searchSwapLocationMapErrorCard;
    this.searchSwapLocationMapLayout = searchSwapLocationMapLayout;
    this.searchSwapLocationMapMarker = searchSwapLocationMapMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSwapLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSwapLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the root take layout params from parent without
    // being attached. Attaching is left to the explicit addView that follows, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_swap_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSwapLocationMapBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed check jump straight to the error path. id is assigned before
    // each search, so at the time of any jump it names the view being looked for.
    missingId: {
      id = R.id.searchSwapLocationMapCardAddress;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but a different class throws a ClassCastException instead of taking
      // the missing-view path.
      TextView searchSwapLocationMapCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationMapCardAddress == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationMapCardAddressInfo;
      TextView searchSwapLocationMapCardAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationMapCardAddressInfo == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationMapCardContinueButton;
      Button searchSwapLocationMapCardContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationMapCardContinueButton == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationMapCardHeader;
      TextView searchSwapLocationMapCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationMapCardHeader == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationMapCardView;
      MaterialCardView searchSwapLocationMapCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationMapCardView == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationMapError;
      TextView searchSwapLocationMapError = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationMapError == null) {
        break missingId;
      }

      id = R.id.searchSwapLocationMapErrorCard;
      MaterialCardView searchSwapLocationMapErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationMapErrorCard == null) {
        break missingId;
      }

      // Unlike the other fields, this one is the root cast to ConstraintLayout, with no lookup and
      // no null check. It sits between the error card lookup and the marker lookup.
      ConstraintLayout searchSwapLocationMapLayout = (ConstraintLayout) rootView;

      id = R.id.searchSwapLocationMapMarker;
      ImageView searchSwapLocationMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapLocationMapMarker == null) {
        break missingId;
      }

      return new LayoutSearchSwapLocationMapBinding((ConstraintLayout) rootView,
          searchSwapLocationMapCardAddress, searchSwapLocationMapCardAddressInfo,
          searchSwapLocationMapCardContinueButton, searchSwapLocationMapCardHeader,
          searchSwapLocationMapCardView, searchSwapLocationMapError, searchSwapLocationMapErrorCard,
          searchSwapLocationMapLayout, searchSwapLocationMapMarker);
    }
    // Reached only through a break, so id is the last id assigned. For instance, a missing marker
    // leaves id at R.id.searchSwapLocationMapMarker, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
