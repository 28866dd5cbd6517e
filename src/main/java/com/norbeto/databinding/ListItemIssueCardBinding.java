/*
 * Collects the nine views of the list_item_issue_card layout behind one object rooted at a
 * ConstraintLayout: text views, an image, a free-form EditText inside a FrameLayout, a
 * RecyclerView, and a progress bar with its label. The inflate overloads create the tree and pass
 * it to bind, and bind can also wrap a tree that was built elsewhere. bind looks up the children
 * in a fixed order and stops at the first one it cannot find, so a binding exists only when every
 * view is present.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ListItemIssueCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView characterCounter;

  @NonNull
  public final FrameLayout issueFreeFormContainer;

  @NonNull
  public final EditText issueFreeFormEditText;

  @NonNull
  public final ImageView issueImage;

  @NonNull
  public final RecyclerView issueSubtypesRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  private ListItemIssueCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardSubtitle, @NonNull TextView cardTitle,
      @NonNull TextView characterCounter, @NonNull FrameLayout issueFreeFormContainer,
      @NonNull EditText issueFreeFormEditText, @NonNull ImageView issueImage,
      @NonNull RecyclerView issueSubtypesRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.characterCounter = characterCounter;
    this.issueFreeFormContainer = issueFreeFormContainer;
    this.issueFreeFormEditText = issueFreeFormEditText;
    this.issueImage = issueImage;
    this.issueSubtypesRecyclerView = issueSubtypesRecyclerView;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIssueCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIssueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card root even when a parent is
    // given. The optional addView then attaches it, keeping the layout params the parent supplied
    // in this call.
    View root = inflater.inflate(R.layout.list_item_issue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIssueCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the view that was missing. For example, if card_title and progressBar are both absent,
    // card_subtitle is found, card_title fails, and the error reports only card_title.
    missingId: {
      id = R.id.card_subtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.character_counter;
      TextView characterCounter = ViewBindings.findChildViewById(rootView, id);
      if (characterCounter == null) {
        break missingId;
      }

      id = R.id.issue_free_form_container;
      FrameLayout issueFreeFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueFreeFormContainer == null) {
        break missingId;
      }

      id = R.id.issue_free_form_edit_text;
      EditText issueFreeFormEditText = ViewBindings.findChildViewById(rootView, id);
      if (issueFreeFormEditText == null) {
        break missingId;
      }

      id = R.id.issue_image;
      ImageView issueImage = ViewBindings.findChildViewById(rootView, id);
      if (issueImage == null) {
        break missingId;
      }

      id = R.id.issue_subtypes_recycler_view;
      RecyclerView issueSubtypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (issueSubtypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new ListItemIssueCardBinding((ConstraintLayout) rootView, cardSubtitle, cardTitle,
          characterCounter, issueFreeFormContainer, issueFreeFormEditText, issueImage,
          issueSubtypesRecyclerView, progressBar, progressTextView);
    }
    // The int id is resolved to its full resource name in package:type/entry form, so the message
    // ends with something like id/card_title instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
