/*
 * Keeps direct references to the views of the activity_map_swap_location layout, so callers do not
 * have to look up ids one at a time. Either inflate method builds the view tree from that layout
 * and hands its root to bind, or a caller calls bind on a tree it already holds. bind finds
 * thirteen child views by id and stops at the first one that is absent. It passes the views it
 * found, with the root, to the private constructor, which only stores them. getRoot then returns
 * that root as a ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norbeto.R;

public final class ActivityMapSwapLocationBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a successful lookup in bind, so
   * none of them is ever null.
   */
  @NonNull
  public final TextView appointmentChosenLocation;

  @NonNull
  public final ImageView appointmentChosenLocationStatus;

  @NonNull
  public final Button appointmentContinueButton;

  @NonNull
  public final FloatingActionButton appointmentGps;

  @NonNull
  public final TextView appointmentLocationToolTip;

  @NonNull
  public final TextView appointmentOutOfAreaToolTip;

  @NonNull
  public final Toolbar appointmentToolbar;

  @NonNull
  public final ImageView imageMarker;

  @NonNull
  public final ImageView imageMarkerOutOfArea;

  @NonNull
  public final RecyclerView locationSearchList;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final AppCompatEditText searchLocationEditText;

  @NonNull
  public final ConstraintLayout selectedAddress;

  /**
   * Private, so every instance comes through bind, which has already checked each argument; the
   * constructor itself checks nothing.
   */
  private ActivityMapSwapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentChosenLocation, @NonNull ImageView appointmentChosenLocationStatus,
      @NonNull Button appointmentContinueButton, @NonNull FloatingActionButton appointmentGps,
      @NonNull TextView appointmentLocationToolTip, @NonNull TextView appointmentOutOfAreaToolTip,
      @NonNull Toolbar appointmentToolbar, @NonNull ImageView imageMarker,
      @NonNull ImageView imageMarkerOutOfArea, @NonNull RecyclerView locationSearchList,
      @NonNull RelativeLayout mapLayout, @NonNull AppCompatEditText searchLocationEditText,
      @NonNull ConstraintLayout selectedAddress) {
    this.rootView = rootView;
    this.appointmentChosenLocation = appointmentChosenLocation;
    this.appointmentChosenLocationStatus = appointmentChosenLocationStatus;
    this.appointmentContinueButton = appointmentContinueButton;
    this.appointmentGps = appointmentGps;
    this.appointmentLocationToolTip = appointmentLocationToolTip;
    this.appointmentOutOfAreaToolTip = appointmentOutOfAreaToolTip;
    this.appointmentToolbar = appointmentToolbar;
    this.imageMarker = imageMarker;
    this.imageMarkerOutOfArea = imageMarkerOutOfArea;
    this.locationSearchList = locationSearchList;
    this.mapLayout = mapLayout;
    this.searchLocationEditText = searchLocationEditText;
    this.selectedAddress = selectedAddress;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is attached nowhere, and LayoutInflater gives it no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityMapSwapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSwapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still lets a non-null parent supply the root's
    // layout params. Adding the view is left to the addView below, so the view returned here, and
    // passed to bind, is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_map_swap_location, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that is not found, and
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityMapSwapLocationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // A null result breaks out of this labeled block, so reaching the return means all thirteen
    // views were found. Lookups run in the order below, so only the first absent id is reported:
    // if both imageMarker and mapLayout are missing, the message names imageMarker.
    missingId: {
      id = R.id.appointmentChosenLocation;
      // findChildViewById searches beneath rootView and returns null when no view has the id.
      // Assigning the result to TextView casts it, so a view of another class under this id fails
      // with ClassCastException instead.
      TextView appointmentChosenLocation = ViewBindings.findChildViewById(rootView, id);
      if (appointmentChosenLocation == null) {
        break missingId;
      }

      id = R.id.appointmentChosenLocationStatus;
      ImageView appointmentChosenLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (appointmentChosenLocationStatus == null) {
        break missingId;
      }

      id = R.id.appointmentContinueButton;
      Button appointmentContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentContinueButton == null) {
        break missingId;
      }

      id = R.id.appointmentGps;
      FloatingActionButton appointmentGps = ViewBindings.findChildViewById(rootView, id);
      if (appointmentGps == null) {
        break missingId;
      }

      id = R.id.appointmentLocationToolTip;
      TextView appointmentLocationToolTip = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLocationToolTip == null) {
        break missingId;
      }

      id = R.id.appointmentOutOfAreaToolTip;
      TextView appointmentOutOfAreaToolTip = ViewBindings.findChildViewById(rootView, id);
      if (appointmentOutOfAreaToolTip == null) {
        break missingId;
      }

      id = R.id.appointmentToolbar;
      Toolbar appointmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appointmentToolbar == null) {
        break missingId;
      }

      id = R.id.imageMarker;
      ImageView imageMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageMarker == null) {
        break missingId;
      }

      id = R.id.imageMarkerOutOfArea;
      ImageView imageMarkerOutOfArea = ViewBindings.findChildViewById(rootView, id);
      if (imageMarkerOutOfArea == null) {
        break missingId;
      }

      id = R.id.locationSearchList;
      RecyclerView locationSearchList = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchList == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.searchLocationEditText;
      AppCompatEditText searchLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationEditText == null) {
        break missingId;
      }

      id = R.id.selectedAddress;
      ConstraintLayout selectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddress == null) {
        break missingId;
      }

      // This cast relies on the layout's root element being a ConstraintLayout.
      return new ActivityMapSwapLocationBinding((ConstraintLayout) rootView,
          appointmentChosenLocation, appointmentChosenLocationStatus, appointmentContinueButton,
          appointmentGps, appointmentLocationToolTip, appointmentOutOfAreaToolTip,
          appointmentToolbar, imageMarker, imageMarkerOutOfArea, locationSearchList, mapLayout,
          searchLocationEditText, selectedAddress);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
