/*
 * Binds the views of R.layout.layout_lost_key_scan_flow, a RelativeLayout root with a login
 * Button, a subheader and a title. inflate builds the tree and passes it to bind, which finds the
 * three children by id in order and throws a NullPointerException naming the first one missing.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class LayoutNorsaLiaScanFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView lostSubHeader;

  @NonNull
  public final TextView lostTitle;

  private LayoutNorsaLiaScanFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button loginButton, @NonNull TextView lostSubHeader, @NonNull TextView lostTitle) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.lostSubHeader = lostSubHeader;
    this.lostTitle = lostTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNorsaLiaScanFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorsaLiaScanFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the root is attached below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_lost_key_scan_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorsaLiaScanFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets every failed lookup share one error path; for a layout lacking lostTitle, two
    // lookups succeed and id ends as R.id.lostTitle.
    missingId: {
      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.lostSubHeader;
      TextView lostSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (lostSubHeader == null) {
        break missingId;
      }

      id = R.id.lostTitle;
      TextView lostTitle = ViewBindings.findChildViewById(rootView, id);
      if (lostTitle == null) {
        break missingId;
      }

      return new LayoutNorsaLiaScanFlowBinding((RelativeLayout) rootView, loginButton, lostSubHeader,
          lostTitle);
    }
    // getResourceName throws Resources.NotFoundException if id has no entry in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
