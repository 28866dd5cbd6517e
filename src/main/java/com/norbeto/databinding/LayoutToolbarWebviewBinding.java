/*
 * Binds the layout_toolbar_webview layout: a Toolbar root containing an ImageView with id
 * webToolbarExit. The inflate overloads pass the inflated root to bind. bind casts it to Toolbar
 * and looks up the image. It then returns a holder of root, toolbar and image, or throws a
 * NullPointerException naming the missing id.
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

public final class LayoutToolbarWebviewBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView webToolbarExit;

    private LayoutToolbarWebviewBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
            @NonNull ImageView webToolbarExit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webToolbarExit = webToolbarExit;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the root gets matching layout params. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_toolbar_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is the toolbar, so rootView and toolbar refer to one object. Any
            // other root type throws ClassCastException.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.webToolbarExit;
            ImageView webToolbarExit = ViewBindings.findChildViewById(rootView, id);
            // This is the only required child, so a null here always ends with the message naming
            // R.id.webToolbarExit.
            if (webToolbarExit == null) {
                break missingId;
            }

            return new LayoutToolbarWebviewBinding((Toolbar) rootView, toolbar, webToolbarExit);
        }
        // The resource name turns the numeric id into readable package:type/entry text for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
