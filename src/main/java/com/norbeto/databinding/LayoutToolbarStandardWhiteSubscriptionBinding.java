/*
 * Binds the layout_toolbar_standard_white_subscription layout: a Toolbar root holding an
 * ImageView, toolbarBottomSheetImage, and a TextView, toolbarText. Both inflate overloads end in
 * bind. bind casts the root and looks up the two children in a fixed order. It either builds the
 * holder with all four references or throws a NullPointerException naming the first id that was
 * not found.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class LayoutToolbarStandardWhiteSubscriptionBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarBottomSheetImage;

    @NonNull
    public final TextView toolbarText;

    private LayoutToolbarStandardWhiteSubscriptionBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
            @NonNull ImageView toolbarBottomSheetImage, @NonNull TextView toolbarText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarBottomSheetImage = toolbarBottomSheetImage;
        this.toolbarText = toolbarText;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarStandardWhiteSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarStandardWhiteSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, but attaching is done by addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toolbar_standard_white_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarStandardWhiteSubscriptionBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so whichever lookup returns null leaves its own id
        // here for the error path.
        int id;
        missingId: {
            // rootView is both the root and the toolbar field. A root of another type throws
            // ClassCastException before any lookup.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbarBottomSheetImage;
            // The image is checked first. If both children are missing, only
            // R.id.toolbarBottomSheetImage is reported, because the break happens before
            // toolbarText is tried.
            ImageView toolbarBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBottomSheetImage == null) {
                break missingId;
            }

            id = R.id.toolbarText;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            // Reaching this check means the image was found, so a break here reports
            // R.id.toolbarText.
            if (toolbarText == null) {
                break missingId;
            }

            return new LayoutToolbarStandardWhiteSubscriptionBinding((Toolbar) rootView, toolbar,
                    toolbarBottomSheetImage, toolbarText);
        }
        // getResourceName yields the package:type/entry name of the missing id, which is then
        // placed in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
