/*
 * Binds a web-view screen: an included toolbar and an AdvancedWebView inside a ConstraintLayout
 * root. bind finds both ids, wraps the toolbar include in its own binding and builds the instance,
 * or throws a NullPointerException naming the first view it could not find.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included webview toolbar; its views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarWebviewBinding toolbar;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityBaseWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarWebviewBinding toolbar, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The toolbar is checked before web_view, so if both are missing only the toolbar is named.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarWebviewBinding binding_toolbar = LayoutToolbarWebviewBinding.bind(toolbar);

      id = R.id.web_view;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type throws
      // ClassCastException and not the missing-view error.
      return new ActivityBaseWebviewBinding((ConstraintLayout) rootView, binding_toolbar, webView);
    }
    // For example, a layout without web_view gives a message ending in ":id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
