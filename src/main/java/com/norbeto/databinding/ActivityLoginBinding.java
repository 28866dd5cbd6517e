/*
 * Binds the login layout, whose only required child is an AdvancedWebView found by id beneath a
 * ConstraintLayout root, and exposes that view as webView.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AdvancedWebView webView;

    private ActivityLoginBinding(ConstraintLayout rootView, AdvancedWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the root's layout_* attributes from the XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true and viewGroup is null, this throws before bind is ever
            // reached.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View view) {
        // The same id serves both this lookup and the error message below. Both must
        // change together, or the message names a different view.
        AdvancedWebView webView = ViewBindings.findChildViewById(view, R.id.webView);
        if (webView != null) {
            // The cast to ConstraintLayout comes only after webView is found, so a root of the
            // wrong ViewGroup type fails here with ClassCastException.
            return new ActivityLoginBinding((ConstraintLayout) view, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webView)));
    }
}
