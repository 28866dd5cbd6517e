/*
 * Gathers the fourteen views of the activity_profile layout into public final fields, so profile
 * screen code can read and update them directly. An instance is created only by bind, either
 * called directly on an existing tree or reached through an inflate overload. bind resolves each
 * id in a fixed order and throws if any is missing. The private constructor stores the results,
 * and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbeto.R;
import com.norbeto.ui.widgets.ErrorPopupView;
import com.norbeto.ui.widgets.SmallSuccessPopupView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the profile tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields hold views found under the root. Because bind throws before construction
   * when a lookup fails, each field is non-null for the life of the instance.
   */
  @NonNull
  public final MaterialCardView profileAccountDetails;

  @NonNull
  public final TextView profileAccountDetailsEmail;

  @NonNull
  public final TextView profileAccountDetailsEmailTitle;

  @NonNull
  public final TextView profileAccountDetailsName;

  @NonNull
  public final TextView profileAccountDetailsNameTitle;

  @NonNull
  public final TextView profileAccountDetailsPhoneNumber;

  @NonNull
  public final TextView profileAccountDetailsPhoneNumberTitle;

  @NonNull
  public final TextView profileAccountDetailsTitle;

  @NonNull
  public final TextView profileAddress;

  @NonNull
  public final TextView profileAddressTitle;

  /**
   * This field and profileError are typed as the app's own widget classes, so the layout must
   * declare exactly these classes (or subclasses) under their ids, or the cast in bind fails.
   */
  @NonNull
  public final SmallSuccessPopupView profileChangedProfileSuccessPopup;

  @NonNull
  public final ImageView profileEditBtn;

  @NonNull
  public final ErrorPopupView profileError;

  @NonNull
  public final TextView profileHomeAddressTitle;

  /**
   * Reachable only from bind, which guarantees each argument was found; it assigns the fields and
   * does nothing else.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView profileAccountDetails,
      @NonNull TextView profileAccountDetailsEmail,
      @NonNull TextView profileAccountDetailsEmailTitle,
      @NonNull TextView profileAccountDetailsName,
      @NonNull TextView profileAccountDetailsNameTitle,
      @NonNull TextView profileAccountDetailsPhoneNumber,
      @NonNull TextView profileAccountDetailsPhoneNumberTitle,
      @NonNull TextView profileAccountDetailsTitle, @NonNull TextView profileAddress,
      @NonNull TextView profileAddressTitle,
      @NonNull SmallSuccessPopupView profileChangedProfileSuccessPopup,
      @NonNull ImageView profileEditBtn, @NonNull ErrorPopupView profileError,
      @NonNull TextView profileHomeAddressTitle) {
    this.rootView = rootView;
    this.profileAccountDetails = profileAccountDetails;
    this.profileAccountDetailsEmail = profileAccountDetailsEmail;
    this.profileAccountDetailsEmailTitle = profileAccountDetailsEmailTitle;
    this.profileAccountDetailsName = profileAccountDetailsName;
    this.profileAccountDetailsNameTitle = profileAccountDetailsNameTitle;
    this.profileAccountDetailsPhoneNumber = profileAccountDetailsPhoneNumber;
    this.profileAccountDetailsPhoneNumberTitle = profileAccountDetailsPhoneNumberTitle;
    this.profileAccountDetailsTitle = profileAccountDetailsTitle;
    this.profileAddress = profileAddress;
    this.profileAddressTitle = profileAddressTitle;
    this.profileChangedProfileSuccessPopup = profileChangedProfileSuccessPopup;
    this.profileEditBtn = profileEditBtn;
    this.profileError = profileError;
    this.profileHomeAddressTitle = profileHomeAddressTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed narrowly so no cast is
   * needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and
    // attachment is done separately so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; there is no partial result.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below knows which id failed.
    int id;
    // Any lookup that returns null jumps past the return to the throw. Checks run top to bottom,
    // so when several ids are missing only the earliest, starting with profileAccountDetails, is
    // reported.
    missingId: {
      id = R.id.profileAccountDetails;
      // The lookup searches the root's descendants for the id and gives null on no match; the
      // assignment casts the view to MaterialCardView.
      MaterialCardView profileAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDetails == null) {
        break missingId;
      }

      id = R.id.profileAccountDetailsEmail;
      TextView profileAccountDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDetailsEmail == null) {
        break missingId;
      }

      id = R.id.profileAccountDetailsEmailTitle;
      TextView profileAccountDetailsEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDetailsEmailTitle == null) {
        break missingId;
      }

      id = R.id.profileAccountDetailsName;
      TextView profileAccountDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDetailsName == null) {
        break missingId;
      }

      id = R.id.profileAccountDetailsNameTitle;
      TextView profileAccountDetailsNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDetailsNameTitle == null) {
        break missingId;
      }

      id = R.id.profileAccountDetailsPhoneNumber;
      TextView profileAccountDetailsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDetailsPhoneNumber == null) {
        break missingId;
      }

      id = R.id.profileAccountDetailsPhoneNumberTitle;
      TextView profileAccountDetailsPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDetailsPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.profileAccountDetailsTitle;
      TextView profileAccountDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDetailsTitle == null) {
        break missingId;
      }

      id = R.id.profileAddress;
      TextView profileAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profileAddressTitle;
      TextView profileAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressTitle == null) {
        break missingId;
      }

      id = R.id.profileChangedProfileSuccessPopup;
      // The lookup works the same for the app's own widget types as for platform views, since only
      // the id and the class cast matter.
      SmallSuccessPopupView profileChangedProfileSuccessPopup = ViewBindings.findChildViewById(rootView, id);
      if (profileChangedProfileSuccessPopup == null) {
        break missingId;
      }

      id = R.id.profileEditBtn;
      ImageView profileEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBtn == null) {
        break missingId;
      }

      id = R.id.profileError;
      ErrorPopupView profileError = ViewBindings.findChildViewById(rootView, id);
      if (profileError == null) {
        break missingId;
      }

      id = R.id.profileHomeAddressTitle;
      TextView profileHomeAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileHomeAddressTitle == null) {
        break missingId;
      }

      // Casting rootView requires that the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown even though all children were found.
      return new ActivityProfileBinding((ConstraintLayout) rootView, profileAccountDetails,
          profileAccountDetailsEmail, profileAccountDetailsEmailTitle, profileAccountDetailsName,
          profileAccountDetailsNameTitle, profileAccountDetailsPhoneNumber,
          profileAccountDetailsPhoneNumberTitle, profileAccountDetailsTitle, profileAddress,
          profileAddressTitle, profileChangedProfileSuccessPopup, profileEditBtn, profileError,
          profileHomeAddressTitle);
    }
    // Converts the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the same type the lookup would cause if code went on to
    // use the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
