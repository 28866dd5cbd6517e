/*
 * Binds list_item_overview_issue, whose root view is itself a single TextView, so there are no
 * children to look up and bind only checks and casts the view it is given.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbeto.R;

public final class ListItemOverviewIssueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView issueText;

  private ListItemOverviewIssueBinding(@NonNull TextView rootView, @NonNull TextView issueText) {
    this.rootView = rootView;
    this.issueText = issueText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOverviewIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOverviewIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_overview_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOverviewIssueBinding bind(@NonNull View rootView) {
    // Apart from a wrong root type, a null argument is the only failure here, and it is reported
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // issueText and rootView end up as the same object. A root that is not a TextView fails with
    // ClassCastException.
    TextView issueText = (TextView) rootView;

    return new ListItemOverviewIssueBinding((TextView) rootView, issueText);
  }
}
