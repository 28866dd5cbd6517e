/*
 * Binds the confirmation layout, a ConstraintLayout root holding a close button, an animation
 * view, a title, a subtitle and a centered toolbar, to typed fields. The inflate methods inflate
 * the layout and delegate to bind, which finds each child by id, wraps the toolbar in its own
 * binding, and calls the private constructor only if nothing was missing.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norbeto.R;

/**
 * Every public field is non-null once constructed, because bind stops with an exception before the
 * constructor if any lookup fails.
 */
public final class ActivityConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button closeButton;

    /**
     * Typed as a Lottie animation view, so the view at id icon must be that class for the typed
     * lookup result to be usable.
     */
    @NonNull
    public final LottieAnimationView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Uses a different toolbar binding class than the other screens,
     * LayoutToolbarStandardWhiteCenteredBinding.
     */
    @NonNull
    public final LayoutToolbarStandardWhiteCenteredBinding toolbar;

    private ActivityConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
            @NonNull LottieAnimationView icon, @NonNull TextView subtitle, @NonNull TextView title,
            @NonNull LayoutToolbarStandardWhiteCenteredBinding toolbar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true, parent must be
        // non-null for the manual addView below.
        View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up five ids in order and keeps the current one in id, so the error below names the
     * first missing view, e.g. R.id.subtitle when only the subtitle is absent.
     */
    @NonNull
    public static ActivityConfirmationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.icon;
            LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapped only after the null check above, so the toolbar binding is never built from
            // null.
            LayoutToolbarStandardWhiteCenteredBinding binding_toolbar = LayoutToolbarStandardWhiteCenteredBinding
                    .bind(toolbar);

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ActivityConfirmationBinding((ConstraintLayout) rootView, closeButton, icon, subtitle, title,
                    binding_toolbar);
        }
        // Resolves the failing id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
