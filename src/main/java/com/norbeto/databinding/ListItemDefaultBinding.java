/*
 * Binds the list_item_default layout: a ConstraintLayout root with one TextView child, textView.
 * The root is exposed twice, through getRoot and through the public root field, and both are the
 * same object. bind casts the root, looks up textView and either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ListItemDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView;

    private ListItemDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and addView does the attaching. With
        // attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.list_item_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root field is just the cast root, not a child found by id. A root that is not a
            // ConstraintLayout throws ClassCastException before the lookup.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            // This is the only lookup, so a break here leaves id as R.id.textView for the message.
            if (textView == null) {
                break missingId;
            }

            return new ListItemDefaultBinding((ConstraintLayout) rootView, root, textView);
        }
        // getResourceName gives the package:type/entry name of the id, so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
