/*
 * Binds the views of the start screen layout to typed fields: login and signup buttons, a view
 * pager with its page indicator, a video view, an error popup and a delete-account block. inflate
 * builds the layout and calls bind, and bind can also be used directly on an existing root. bind
 * looks up eight views by id in a fixed order and builds the binding only if all of them are
 * present. Otherwise it throws a NullPointerException that names the first missing id. Unlike the
 * other screens, there are no nested bindings here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;
import com.norbeto.R;
import com.norbeto.presentation.ui.common.CustomViewPager;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;
import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * Holds plain references into the tree; it keeps no state of its own beyond these fields.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this is found and typed as a ConstraintLayout, not a TextView.
   */
  @NonNull
  public final ConstraintLayout deleteAccountText;

  @NonNull
  public final TextView deleteAccountTitle;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final ErrorPopupView startError;

  @NonNull
  public final PageIndicatorView startPageIndicator;

  @NonNull
  public final CustomViewPager startViewPager;

  @NonNull
  public final ScalableVideoView videoView;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deleteAccountText, @NonNull TextView deleteAccountTitle,
      @NonNull Button loginButton, @NonNull Button signupButton,
      @NonNull ErrorPopupView startError, @NonNull PageIndicatorView startPageIndicator,
      @NonNull CustomViewPager startViewPager, @NonNull ScalableVideoView videoView) {
    this.rootView = rootView;
    this.deleteAccountText = deleteAccountText;
    this.deleteAccountTitle = deleteAccountTitle;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
    this.startError = startError;
    this.startPageIndicator = startPageIndicator;
    this.startViewPager = startViewPager;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a non-null parent only supplies layout
    // params, and the view is added by hand below when attachment is wanted.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only the return at the end leaves this block normally; every break skips it and falls
    // through to the throw.
    missingId: {
      // The order matters for error reports: if both deleteAccountText and videoView were missing,
      // only deleteAccountText would be named, because the first break ends the search.
      id = R.id.deleteAccountText;
      ConstraintLayout deleteAccountText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountText == null) {
        break missingId;
      }

      id = R.id.deleteAccountTitle;
      TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.signupButton;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.startError;
      ErrorPopupView startError = ViewBindings.findChildViewById(rootView, id);
      if (startError == null) {
        break missingId;
      }

      id = R.id.startPageIndicator;
      PageIndicatorView startPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (startPageIndicator == null) {
        break missingId;
      }

      id = R.id.startViewPager;
      CustomViewPager startViewPager = ViewBindings.findChildViewById(rootView, id);
      if (startViewPager == null) {
        break missingId;
      }

      // The last lookup, so the video view is reported only when all seven earlier views are
      // present.
      id = R.id.videoView;
      ScalableVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityStartBinding((ConstraintLayout) rootView, deleteAccountText,
          deleteAccountTitle, loginButton, signupButton, startError, startPageIndicator,
          startViewPager, videoView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
