/*
 * Binds the layout_toolbar_standard_white_no_elevation layout: a Toolbar root and a TextView child
 * with id toolbarText. Each inflate call ends in bind. bind casts the root, looks up the text view
 * and returns a holder in which rootView and toolbar are the same object. If the text view cannot
 * be found, it throws a NullPointerException naming the missing id.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class LayoutToolbarStandardWhiteNoElevationBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarText;

    private LayoutToolbarStandardWhiteNoElevationBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarStandardWhiteNoElevationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarStandardWhiteNoElevationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive the root's layout params. When attachToParent is true,
        // addView is called on the parent, so it must not be null.
        View root = inflater.inflate(R.layout.layout_toolbar_standard_white_no_elevation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarStandardWhiteNoElevationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No child lookup is needed for the toolbar because the root is the toolbar. A root
            // that is not a Toolbar throws ClassCastException here.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbarText;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            // toolbarText is the single required child. Its absence breaks out with id still equal
            // to R.id.toolbarText.
            if (toolbarText == null) {
                break missingId;
            }

            return new LayoutToolbarStandardWhiteNoElevationBinding((Toolbar) rootView, toolbar, toolbarText);
        }
        // The numeric id becomes its package:type/entry name, so the message identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
