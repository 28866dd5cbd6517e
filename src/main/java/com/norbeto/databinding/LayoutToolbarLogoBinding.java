/*
 * Binds the layout_toolbar_logo layout, whose root view is itself the Toolbar, so rootView and
 * toolbar hold the same object. The single-argument inflate delegates to the three-argument one,
 * which hands the inflated root to bind. bind only casts, so no child lookup can fail here.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.norbeto.R;

public final class LayoutToolbarLogoBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarLogoBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. When attachToParent is true,
        // addView is called on it and it must not be null.
        View root = inflater.inflate(R.layout.layout_toolbar_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarLogoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The toolbar is the root itself rather than a child found by id. A root that is not a
        // Toolbar throws ClassCastException here.
        Toolbar toolbar = (Toolbar) rootView;

        return new LayoutToolbarLogoBinding((Toolbar) rootView, toolbar);
    }
}
