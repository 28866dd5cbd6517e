/*
 * Binds the layout_toolbar_standard_white_centered layout, whose Toolbar root contains a TextView
 * with id toolbarText. The inflate overloads produce the root view and pass it to bind. bind casts
 * the root, finds the text view and returns the holder. If the text view is absent, it throws a
 * NullPointerException whose message holds that id's resource name.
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

public final class LayoutToolbarStandardWhiteCenteredBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarText;

    private LayoutToolbarStandardWhiteCenteredBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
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
    public static LayoutToolbarStandardWhiteCenteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarStandardWhiteCenteredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent only shapes the root's layout params,
        // and addView below does the attaching, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_toolbar_standard_white_centered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarStandardWhiteCenteredBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The toolbar field and rootView point at the same view. A root of another type fails
            // this cast with ClassCastException.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbarText;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            // A null result jumps past the constructor, leaving id as R.id.toolbarText for the
            // error message.
            if (toolbarText == null) {
                break missingId;
            }

            return new LayoutToolbarStandardWhiteCenteredBinding((Toolbar) rootView, toolbar, toolbarText);
        }
        // The resource name gives the readable package:type/entry form of the id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
