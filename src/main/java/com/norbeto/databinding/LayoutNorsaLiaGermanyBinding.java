/*
 * Binds the views of R.layout.layout_lost_key_germany, a ScrollView root holding two
 * ExternalButton widgets and two TextViews. inflate produces the tree and delegates to bind. bind
 * resolves the four children by id in order and throws at the first missing one, so a returned
 * binding always has all four set.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ExternalButton;

public final class LayoutNorsaLiaGermanyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ExternalButton callButton;

  @NonNull
  public final ExternalButton emailButton;

  @NonNull
  public final TextView lostSubHeader;

  @NonNull
  public final TextView lostTitle;

  private LayoutNorsaLiaGermanyBinding(@NonNull ScrollView rootView,
      @NonNull ExternalButton callButton, @NonNull ExternalButton emailButton,
      @NonNull TextView lostSubHeader, @NonNull TextView lostTitle) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.emailButton = emailButton;
    this.lostSubHeader = lostSubHeader;
    this.lostTitle = lostTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNorsaLiaGermanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorsaLiaGermanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only shapes the root's
    // layout parameters, and the explicit addView below needs it non-null.
    View root = inflater.inflate(R.layout.layout_lost_key_germany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorsaLiaGermanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a missing view, control jumps past the return with id naming that view; if emailButton is
    // absent, id is R.id.emailButton after callButton succeeded.
    missingId: {
      id = R.id.callButton;
      // findChildViewById is generic, so the ExternalButton type comes from the variable; a view
      // with this id of another class fails with ClassCastException, not with the missing-view
      // error.
      ExternalButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.emailButton;
      ExternalButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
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

      return new LayoutNorsaLiaGermanyBinding((ScrollView) rootView, callButton, emailButton,
          lostSubHeader, lostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
