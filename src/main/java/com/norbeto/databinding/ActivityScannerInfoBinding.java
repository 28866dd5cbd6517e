/*
 * Holds the four views of the activity_scanner_info layout: a Guideline, a LottieAnimationView and
 * two TextViews under a ConstraintLayout root. inflate creates the tree and delegates to bind.
 * bind looks up each id in order, throws naming the first that is absent, and otherwise builds the
 * binding through the private constructor. getRoot returns the root for display.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norbeto.R;

public final class ActivityScannerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing and only positions constrained siblings; holding it lets code move
   * that position, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineTop;

  /**
   * Typed to the Lottie library's animation view, so the layout must declare that class under this
   * id.
   */
  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ActivityScannerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull LottieAnimationView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; attachment happens through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scanner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in declaration order, guidelineTop first. A null result skips straight to the
      // throw below.
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.icon;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must also be a ConstraintLayout for this cast to
      // pass.
      return new ActivityScannerInfoBinding((ConstraintLayout) rootView, guidelineTop, icon,
          subtitle, title);
    }
    // The last id assigned before the break is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
