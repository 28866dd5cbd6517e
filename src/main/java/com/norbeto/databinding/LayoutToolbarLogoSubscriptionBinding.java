/*
 * Binds the layout_toolbar_logo_subscription layout: a Toolbar root plus two ImageViews under it,
 * toolbarBottomSheetImage and toolbarGiftIv. Both inflate overloads end in bind. bind casts the
 * root and looks up each child by id in a fixed order. It then either returns a holder of all four
 * references or throws a NullPointerException naming the first id it could not find.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class LayoutToolbarLogoSubscriptionBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarBottomSheetImage;

    @NonNull
    public final ImageView toolbarGiftIv;

    private LayoutToolbarLogoSubscriptionBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
            @NonNull ImageView toolbarBottomSheetImage, @NonNull ImageView toolbarGiftIv) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarBottomSheetImage = toolbarBottomSheetImage;
        this.toolbarGiftIv = toolbarGiftIv;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarLogoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarLogoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params to the inflated root. A true attachToParent with a
        // null parent fails in addView.
        View root = inflater.inflate(R.layout.layout_toolbar_logo_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarLogoSubscriptionBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it names the view that came back
        // null.
        int id;
        // Breaking out of this labelled block skips the constructor and falls through to the error
        // path. For example, if toolbarBottomSheetImage is found but toolbarGiftIv is not, id is
        // R.id.toolbarGiftIv when the break runs, and the message names that id.
        missingId: {
            // The root doubles as the toolbar field. A root that is not a Toolbar throws
            // ClassCastException before any lookup.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbarBottomSheetImage;
            ImageView toolbarBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBottomSheetImage == null) {
                break missingId;
            }

            id = R.id.toolbarGiftIv;
            ImageView toolbarGiftIv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGiftIv == null) {
                break missingId;
            }

            return new LayoutToolbarLogoSubscriptionBinding((Toolbar) rootView, toolbar, toolbarBottomSheetImage,
                    toolbarGiftIv);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which is
        // used for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
