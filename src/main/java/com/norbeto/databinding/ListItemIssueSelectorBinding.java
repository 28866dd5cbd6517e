/*
 * Binds the list_item_issue_selector layout to typed fields: a ConstraintLayout holding an issue
 * image, its text, and a selected_stroke image. inflate creates the tree and defers to bind, which
 * resolves the three children by id in order. bind throws on the first absent child, so callers
 * never get a binding with a null view.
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

public final class ListItemIssueSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView issueImage;

  @NonNull
  public final TextView issueText;

  @NonNull
  public final ImageView selectedStroke;

  private ListItemIssueSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView issueImage, @NonNull TextView issueText,
      @NonNull ImageView selectedStroke) {
    this.rootView = rootView;
    this.issueImage = issueImage;
    this.issueText = issueText;
    this.selectedStroke = selectedStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIssueSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIssueSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item root comes back for bind. When attachToParent is
    // true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.list_item_issue_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIssueSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, and id holds the last id tried. If
    // issue_text is missing, the message names issue_text even when selected_stroke is missing
    // too.
    missingId: {
      id = R.id.issue_image;
      ImageView issueImage = ViewBindings.findChildViewById(rootView, id);
      if (issueImage == null) {
        break missingId;
      }

      id = R.id.issue_text;
      TextView issueText = ViewBindings.findChildViewById(rootView, id);
      if (issueText == null) {
        break missingId;
      }

      id = R.id.selected_stroke;
      ImageView selectedStroke = ViewBindings.findChildViewById(rootView, id);
      if (selectedStroke == null) {
        break missingId;
      }

      return new ListItemIssueSelectorBinding((ConstraintLayout) rootView, issueImage, issueText,
          selectedStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
