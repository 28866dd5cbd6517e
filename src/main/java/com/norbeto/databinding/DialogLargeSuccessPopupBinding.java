/*
 * Wraps a success dialog layout rooted in a LinearLayout, exposing a MaterialCardView, three
 * ImageViews (check, close button and picture) and title and message TextViews. The no-argument
 * inflate, the parent-aware inflate and bind form one chain, and all construction goes through the
 * private constructor in bind. Nothing is looked up after construction, so later changes to the
 * tree are not reflected in these fields.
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

public final class DialogLargeSuccessPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to LinearLayout so callers get
   * the concrete class without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView dialogLargeSuccessCard;

  @NonNull
  public final ImageView dialogLargeSuccessPopupCheckImage;

  @NonNull
  public final ImageView dialogLargeSuccessPopupCloseButton;

  @NonNull
  public final ImageView dialogLargeSuccessPopupImage;

  @NonNull
  public final TextView dialogLargeSuccessPopupMessage;

  @NonNull
  public final TextView dialogLargeSuccessPopupTitle;

  private DialogLargeSuccessPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView dialogLargeSuccessCard,
      @NonNull ImageView dialogLargeSuccessPopupCheckImage,
      @NonNull ImageView dialogLargeSuccessPopupCloseButton,
      @NonNull ImageView dialogLargeSuccessPopupImage,
      @NonNull TextView dialogLargeSuccessPopupMessage,
      @NonNull TextView dialogLargeSuccessPopupTitle) {
    this.rootView = rootView;
    this.dialogLargeSuccessCard = dialogLargeSuccessCard;
    this.dialogLargeSuccessPopupCheckImage = dialogLargeSuccessPopupCheckImage;
    this.dialogLargeSuccessPopupCloseButton = dialogLargeSuccessPopupCloseButton;
    this.dialogLargeSuccessPopupImage = dialogLargeSuccessPopupImage;
    this.dialogLargeSuccessPopupMessage = dialogLargeSuccessPopupMessage;
    this.dialogLargeSuccessPopupTitle = dialogLargeSuccessPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLargeSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no parent to create layout params from,
    // so the dialog host applies sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLargeSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent type
    // while the attach step stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.dialog_large_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLargeSuccessPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Every one of the six views is required. The first null lookup breaks out with id set to that
    // view's resource, and the remaining lookups are skipped.
    missingId: {
      id = R.id.dialogLargeSuccessCard;
      MaterialCardView dialogLargeSuccessCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogLargeSuccessCard == null) {
        break missingId;
      }

      id = R.id.dialogLargeSuccessPopupCheckImage;
      ImageView dialogLargeSuccessPopupCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogLargeSuccessPopupCheckImage == null) {
        break missingId;
      }

      id = R.id.dialogLargeSuccessPopupCloseButton;
      ImageView dialogLargeSuccessPopupCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogLargeSuccessPopupCloseButton == null) {
        break missingId;
      }

      id = R.id.dialogLargeSuccessPopupImage;
      ImageView dialogLargeSuccessPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogLargeSuccessPopupImage == null) {
        break missingId;
      }

      id = R.id.dialogLargeSuccessPopupMessage;
      TextView dialogLargeSuccessPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogLargeSuccessPopupMessage == null) {
        break missingId;
      }

      // The title is checked last, so a missing title is reported only when all five earlier views
      // were found.
      id = R.id.dialogLargeSuccessPopupTitle;
      TextView dialogLargeSuccessPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLargeSuccessPopupTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly. The three ImageViews
      // share a type, so a swapped pair would still compile and bind the wrong views.
      return new DialogLargeSuccessPopupBinding((LinearLayout) rootView, dialogLargeSuccessCard,
          dialogLargeSuccessPopupCheckImage, dialogLargeSuccessPopupCloseButton,
          dialogLargeSuccessPopupImage, dialogLargeSuccessPopupMessage,
          dialogLargeSuccessPopupTitle);
    }
    // Example: if dialogLargeSuccessPopupCloseButton is absent, the message ends in
    // "id/dialogLargeSuccessPopupCloseButton". The error is thrown as a NullPointerException, not
    // returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
