/*
 * Binds R.layout.layout_home_no_subscriptions, exposing its greeting texts, explanation, three
 * icons, their container and a button. inflate creates the tree and passes its root to bind; bind
 * resolves eight child ids in alphabetical field order and either builds the immutable holder or
 * throws for the first id it cannot find.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class LayoutHomeNoSubscriptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancellationIcon;

    @NonNull
    public final TextView explanationText;

    @NonNull
    public final ImageView freeDeliveryIcon;

    @NonNull
    public final TextView greetingSubtitleText;

    @NonNull
    public final TextView greetingTitleText;

    /**
     * A nested ConstraintLayout found by search among the root's views, so unlike the root it is a
     * separate view from the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout iconLayout;

    /**
     * Typed as Button, so the view under R.id.selectCityButton must be a Button or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button selectCityButton;

    @NonNull
    public final ImageView serviceIcon;

    private LayoutHomeNoSubscriptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cancellationIcon, @NonNull TextView explanationText,
            @NonNull ImageView freeDeliveryIcon, @NonNull TextView greetingSubtitleText,
            @NonNull TextView greetingTitleText, @NonNull ConstraintLayout iconLayout,
            @NonNull Button selectCityButton, @NonNull ImageView serviceIcon) {
        this.rootView = rootView;
        this.cancellationIcon = cancellationIcon;
        this.explanationText = explanationText;
        this.freeDeliveryIcon = freeDeliveryIcon;
        this.greetingSubtitleText = greetingSubtitleText;
        this.greetingTitleText = greetingTitleText;
        this.iconLayout = iconLayout;
        this.selectCityButton = selectCityButton;
        this.serviceIcon = serviceIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeNoSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent; the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeNoSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout's own root, which
        // bind needs; the parent, if any, only lends layout params here.
        View root = inflater.inflate(R.layout.layout_home_no_subscriptions, parent, false);
        // When true, parent must not be null, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeNoSubscriptionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Layout ids here mix styles: R.id.cancellation_icon feeds the field cancellationIcon,
        // while R.id.greetingTitleText matches its field exactly. The field name alone does not
        // give the id, so check the R.id constant when changing a lookup.
        missingId: {
            id = R.id.cancellation_icon;
            ImageView cancellationIcon = ViewBindings.findChildViewById(rootView, id);
            if (cancellationIcon == null) {
                break missingId;
            }

            id = R.id.explanation_text;
            TextView explanationText = ViewBindings.findChildViewById(rootView, id);
            if (explanationText == null) {
                break missingId;
            }

            id = R.id.free_delivery_icon;
            ImageView freeDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
            if (freeDeliveryIcon == null) {
                break missingId;
            }

            id = R.id.greetingSubtitleText;
            TextView greetingSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (greetingSubtitleText == null) {
                break missingId;
            }

            id = R.id.greetingTitleText;
            TextView greetingTitleText = ViewBindings.findChildViewById(rootView, id);
            if (greetingTitleText == null) {
                break missingId;
            }

            id = R.id.icon_layout;
            ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.selectCityButton;
            Button selectCityButton = ViewBindings.findChildViewById(rootView, id);
            if (selectCityButton == null) {
                break missingId;
            }

            id = R.id.service_icon;
            ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutHomeNoSubscriptionsBinding((ConstraintLayout) rootView, cancellationIcon,
                    explanationText, freeDeliveryIcon, greetingSubtitleText, greetingTitleText,
                    iconLayout, selectCityButton, serviceIcon);
        }
        // Only a break leads here, and id then holds the constant of the first view not found,
        // which getResourceName turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
