/*
 * Binds the layout_toolbar_logo_scan layout, whose root is the Toolbar. The root therefore serves
 * as both rootView and the public toolbar field. inflate, with or without a parent, always ends in
 * bind, which performs a cast and no child lookup.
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

public final class LayoutToolbarLogoScanBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarLogoScanBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarLogoScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarLogoScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the explicit addView rather than by the inflater, so a true
        // flag with a null parent fails there. Passing the parent still lets the inflater create
        // matching layout params.
        View root = inflater.inflate(R.layout.layout_toolbar_logo_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarLogoScanBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both constructor arguments come from this one view. If the layout's root were changed to
        // another type, this cast would throw ClassCastException.
        Toolbar toolbar = (Toolbar) rootView;

        return new LayoutToolbarLogoScanBinding((Toolbar) rootView, toolbar);
    }
}
