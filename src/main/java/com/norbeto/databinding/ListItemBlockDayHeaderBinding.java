/*
 * Binds the list_item_block_day_header layout, whose whole content is a single TextView. That one
 * view is exposed both through getRoot and as titleTextView. inflate leads to bind, which only
 * checks for null and casts, so no child lookup can fail.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbeto.R;

public final class ListItemBlockDayHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleTextView;

    private ListItemBlockDayHeaderBinding(@NonNull TextView rootView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBlockDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBlockDayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView rather than the inflater. A true flag therefore
        // needs a non-null parent, while the parent also supplies layout params.
        View root = inflater.inflate(R.layout.list_item_block_day_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBlockDayHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The title is the root view itself, not a child. A root that is not a TextView throws
        // ClassCastException here.
        TextView titleTextView = (TextView) rootView;

        return new ListItemBlockDayHeaderBinding((TextView) rootView, titleTextView);
    }
}
