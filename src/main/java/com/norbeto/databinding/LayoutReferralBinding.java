/*
 * Binds the ten views of R.layout.layout_referral, a ConstraintLayout root containing a
 * SmallSuccessPopupView, image and text views, a LinearLayout and a share Button. Callers get a
 * binding from inflate, which builds the tree and optionally adds it to a parent, or from bind
 * when the tree already exists; both paths end in bind's id lookups. The lookups run in a fixed
 * order and stop at the first missing view, throwing a NullPointerException with its resource
 * name. Every public field of a returned binding therefore refers to a found view.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.SmallSuccessPopupView;

public final class LayoutReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom SmallSuccessPopupView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final SmallSuccessPopupView copiedToClipboardPopup;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final TextView explanationDetailsButton;

  @NonNull
  public final TextView explanationSubtitle;

  @NonNull
  public final TextView explanationTitle;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final LinearLayout referralCodeLayout;

  @NonNull
  public final ImageView referralImage;

  @NonNull
  public final Button shareButton;

  /**
   * Private, so a binding can only be obtained through inflate or bind, which ensure every
   * argument was found.
   */
  private LayoutReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallSuccessPopupView copiedToClipboardPopup, @NonNull ImageView copyButton,
      @NonNull TextView creditText, @NonNull TextView explanationDetailsButton,
      @NonNull TextView explanationSubtitle, @NonNull TextView explanationTitle,
      @NonNull TextView referralCode, @NonNull LinearLayout referralCodeLayout,
      @NonNull ImageView referralImage, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.copiedToClipboardPopup = copiedToClipboardPopup;
    this.copyButton = copyButton;
    this.creditText = creditText;
    this.explanationDetailsButton = explanationDetailsButton;
    this.explanationSubtitle = explanationSubtitle;
    this.explanationTitle = explanationTitle;
    this.referralCode = referralCode;
    this.referralCodeLayout = referralCodeLayout;
    this.referralImage = referralImage;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the root is added with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups share this block. If, say, referral_code_layout is missing, the seven before it
    // succeed, id is left at R.id.referral_code_layout, and the lookups after it never run.
    missingId: {
      id = R.id.copied_to_clipboard_popup;
      // The variable's type decides the cast inside the generic lookup, so a view with this id of
      // another class throws ClassCastException instead of the missing-view error.
      SmallSuccessPopupView copiedToClipboardPopup = ViewBindings.findChildViewById(rootView, id);
      if (copiedToClipboardPopup == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.credit_text;
      TextView creditText = ViewBindings.findChildViewById(rootView, id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.explanation_details_button;
      TextView explanationDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (explanationDetailsButton == null) {
        break missingId;
      }

      id = R.id.explanation_subtitle;
      TextView explanationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationSubtitle == null) {
        break missingId;
      }

      id = R.id.explanation_title;
      TextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referral_code_layout;
      LinearLayout referralCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeLayout == null) {
        break missingId;
      }

      id = R.id.referral_image;
      ImageView referralImage = ViewBindings.findChildViewById(rootView, id);
      if (referralImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new LayoutReferralBinding((ConstraintLayout) rootView, copiedToClipboardPopup,
          copyButton, creditText, explanationDetailsButton, explanationSubtitle, explanationTitle,
          referralCode, referralCodeLayout, referralImage, shareButton);
    }
    // Reached only through a break, so id is always one of the ten lookup ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
