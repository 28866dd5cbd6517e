/*
 * Binds the layout_toolbar_standard_white layout: a Toolbar root with one TextView, toolbarText,
 * beneath it. inflate hands the inflated root to bind. bind casts the root to Toolbar and looks up
 * toolbarText. It then either returns a holder of the root, the toolbar and the text view, or
 * throws a NullPointerException carrying the missing id's resource name.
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

public final class LayoutToolbarStandardWhiteBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarText;

    private LayoutToolbarStandardWhiteBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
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
    public static LayoutToolbarStandardWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarStandardWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params. With attachToParent true, addView is called
        // on it, so it must then be non-null.
        View root = inflater.inflate(R.layout.layout_toolbar_standard_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarStandardWhiteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is reused as the toolbar field, so rootView and toolbar are the same
            // object. A root of another type throws ClassCastException.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbarText;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            // This is the only lookup, so a break here always reports R.id.toolbarText.
            if (toolbarText == null) {
                break missingId;
            }

            return new LayoutToolbarStandardWhiteBinding((Toolbar) rootView, toolbar, toolbarText);
        }
        // getResourceName maps the numeric id to its package:type/entry form, so the exception
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
