/*
 * Binds the views of the specify-issues screen layout to typed fields: a continue button, a pager
 * of issue cards, and an included toolbar. inflate builds the layout and passes its root to bind,
 * which finds the three views in order and builds the toolbar's nested binding. The first missing
 * view stops binding with a NullPointerException that names its id.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norbeto.R;

/**
 * Only bind creates instances, and only after every required view has been found.
 */
public final class ActivitySpecifyIssuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton here, unlike the Button used by the same name in other screens' bindings.
   */
  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final ViewPager2 issueCardsViewPager;

  @NonNull
  public final LayoutNewToolbarBinding specifyIssueToolbar;

  private ActivitySpecifyIssuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton continueButton, @NonNull ViewPager2 issueCardsViewPager,
      @NonNull LayoutNewToolbarBinding specifyIssueToolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.issueCardsViewPager = issueCardsViewPager;
    this.specifyIssueToolbar = specifyIssueToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecifyIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecifyIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the next lines attach the view only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_specify_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecifyIssuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Reaching the return inside this block means all three lookups succeeded; a break skips it
    // and reaches the throw.
    missingId: {
      id = R.id.continueButton;
      ImageButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.issueCardsViewPager;
      ViewPager2 issueCardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (issueCardsViewPager == null) {
        break missingId;
      }

      id = R.id.specifyIssueToolbar;
      View specifyIssueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (specifyIssueToolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after its View is found, so LayoutNewToolbarBinding.bind never
      // sees a null.
      LayoutNewToolbarBinding binding_specifyIssueToolbar = LayoutNewToolbarBinding.bind(specifyIssueToolbar);

      // The cast fails with ClassCastException if the root given to bind is not a
      // ConstraintLayout.
      return new ActivitySpecifyIssuesBinding((ConstraintLayout) rootView, continueButton,
          issueCardsViewPager, binding_specifyIssueToolbar);
    }
    // Converts the failing id into its resource name for the message, such as
    // package:id/issueCardsViewPager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
