/*
 * Wraps a support screen layout whose root is a LinearLayout, giving typed references to its five
 * HelpItemView rows, a version TextView and a nested toolbar binding. Both inflate overloads end
 * in bind, and callers holding an already inflated tree call bind directly. bind resolves every
 * child once and throws if any required id is absent. All references are final, so each binding
 * stays tied to the single view tree it was built from.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.HelpItemView;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelpItemView callItem;

  @NonNull
  public final HelpItemView chatItem;

  @NonNull
  public final HelpItemView faqItem;

  @NonNull
  public final HelpItemView mailItem;

  /**
   * Kept as a binding rather than a View, so the toolbar's own children are reached through this
   * object instead of by further lookups.
   */
  @NonNull
  public final LayoutNewToolbarBinding supportToolbarLayout;

  @NonNull
  public final TextView versionNumber;

  @NonNull
  public final HelpItemView whatsappItem;

  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull HelpItemView callItem,
      @NonNull HelpItemView chatItem, @NonNull HelpItemView faqItem,
      @NonNull HelpItemView mailItem, @NonNull LayoutNewToolbarBinding supportToolbarLayout,
      @NonNull TextView versionNumber, @NonNull HelpItemView whatsappItem) {
    this.rootView = rootView;
    this.callItem = callItem;
    this.chatItem = chatItem;
    this.faqItem = faqItem;
    this.mailItem = mailItem;
    this.supportToolbarLayout = supportToolbarLayout;
    this.versionNumber = versionNumber;
    this.whatsappItem = whatsappItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, because attachment happens afterwards
   * through addView. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, so when several ids are absent only the first one checked is
    // reported. Example: with both chatItem and mailItem missing, the message names chatItem.
    missingId: {
      id = R.id.callItem;
      HelpItemView callItem = ViewBindings.findChildViewById(rootView, id);
      if (callItem == null) {
        break missingId;
      }

      id = R.id.chatItem;
      HelpItemView chatItem = ViewBindings.findChildViewById(rootView, id);
      if (chatItem == null) {
        break missingId;
      }

      id = R.id.faqItem;
      HelpItemView faqItem = ViewBindings.findChildViewById(rootView, id);
      if (faqItem == null) {
        break missingId;
      }

      id = R.id.mailItem;
      HelpItemView mailItem = ViewBindings.findChildViewById(rootView, id);
      if (mailItem == null) {
        break missingId;
      }

      id = R.id.supportToolbarLayout;
      View supportToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportToolbarLayout == null) {
        break missingId;
      }
      // Runs only after the toolbar container was found, so a null View never reaches the nested
      // bind.
      LayoutNewToolbarBinding binding_supportToolbarLayout = LayoutNewToolbarBinding.bind(supportToolbarLayout);

      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      id = R.id.whatsappItem;
      HelpItemView whatsappItem = ViewBindings.findChildViewById(rootView, id);
      if (whatsappItem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A tree with another root type fails
      // here with a ClassCastException, not with the missing-view error.
      return new ActivitySupportBinding((LinearLayout) rootView, callItem, chatItem, faqItem,
          mailItem, binding_supportToolbarLayout, versionNumber, whatsappItem);
    }
    // Reached only through a break, so id still holds the view that was not found. Example: a
    // missing faqItem gives a message ending in "id/faqItem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
