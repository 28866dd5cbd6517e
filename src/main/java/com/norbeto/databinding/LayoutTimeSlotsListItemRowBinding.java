/*
 * Wraps the layout_time_slots_list_item_row layout in a ViewBinding that exposes only its root,
 * which must be a LinearLayout. Both inflate overloads end in bind, which casts the root and
 * builds the holder without looking up any child view, so a missing child cannot make it fail.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbeto.R;

public final class LayoutTimeSlotsListItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutTimeSlotsListItemRowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimeSlotsListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeSlotsListItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. Attaching is
        // left to the addView call below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_time_slots_list_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeSlotsListItemRowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout makes this cast throw ClassCastException.
        return new LayoutTimeSlotsListItemRowBinding((LinearLayout) rootView);
    }
}
