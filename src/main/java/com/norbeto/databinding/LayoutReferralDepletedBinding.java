/*
 * Binds R.layout.layout_referral_depleted, a ConstraintLayout root with a title, a subtitle and an
 * image. inflate builds the tree and delegates to bind, which finds the three children by id,
 * subtitle first, and throws naming the first missing one. A binding is returned only when all
 * three exist.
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

import com.norbeto.R;

public final class LayoutReferralDepletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView referralDepletedSubtitle;

  @NonNull
  public final TextView referralDepletedTitle;

  @NonNull
  public final ImageView referralImage;

  private LayoutReferralDepletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView referralDepletedSubtitle, @NonNull TextView referralDepletedTitle,
      @NonNull ImageView referralImage) {
    this.rootView = rootView;
    this.referralDepletedSubtitle = referralDepletedSubtitle;
    this.referralDepletedTitle = referralDepletedTitle;
    this.referralImage = referralImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralDepletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralDepletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added explicitly, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_referral_depleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralDepletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are missing: with both texts
    // absent, id stays R.id.referral_depleted_subtitle.
    missingId: {
      id = R.id.referral_depleted_subtitle;
      TextView referralDepletedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (referralDepletedSubtitle == null) {
        break missingId;
      }

      id = R.id.referral_depleted_title;
      TextView referralDepletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralDepletedTitle == null) {
        break missingId;
      }

      // The same id is used in the referral layout binding, but this lookup is scoped to rootView,
      // so it only finds the image inside this tree.
      id = R.id.referral_image;
      ImageView referralImage = ViewBindings.findChildViewById(rootView, id);
      if (referralImage == null) {
        break missingId;
      }

      return new LayoutReferralDepletedBinding((ConstraintLayout) rootView,
          referralDepletedSubtitle, referralDepletedTitle, referralImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
