/*
 * Holds the views of the zui_layout_navbar layout: an AppBarLayout root with a frame container, a
 * progress bar and a Toolbar. inflate builds the layout and passes the root to bind. bind resolves
 * the three children in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norbeto.R;

import zendesk.commonui.AlmostRealProgressBar;

public final class ZuiLayoutNavbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final FrameLayout zuiNavbar;

  @NonNull
  public final AlmostRealProgressBar zuiProgressBar;

  @NonNull
  public final Toolbar zuiToolbar;

  private ZuiLayoutNavbarBinding(@NonNull AppBarLayout rootView, @NonNull FrameLayout zuiNavbar,
      @NonNull AlmostRealProgressBar zuiProgressBar, @NonNull Toolbar zuiToolbar) {
    this.rootView = rootView;
    this.zuiNavbar = zuiNavbar;
    this.zuiProgressBar = zuiProgressBar;
    this.zuiToolbar = zuiToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuiLayoutNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuiLayoutNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent is used for layout params and addView does the
    // attaching. Setting attachToParent to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.zui_layout_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuiLayoutNavbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the error path after the block reports the id that failed.
    // For example, it reports zui_toolbar when only the toolbar is absent.
    missingId: {
      id = R.id.zui_navbar;
      FrameLayout zuiNavbar = ViewBindings.findChildViewById(rootView, id);
      if (zuiNavbar == null) {
        break missingId;
      }

      id = R.id.zui_progressBar;
      AlmostRealProgressBar zuiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (zuiProgressBar == null) {
        break missingId;
      }

      id = R.id.zui_toolbar;
      Toolbar zuiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (zuiToolbar == null) {
        break missingId;
      }

      // Returned only when the frame, progress bar and toolbar were all found. The root must be an
      // AppBarLayout for the cast to pass.
      return new ZuiLayoutNavbarBinding((AppBarLayout) rootView, zuiNavbar, zuiProgressBar,
          zuiToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
