/*
 * Wraps the subscription home card layout in an object whose public fields point straight at its
 * views. Both inflate methods end in bind, which checks the nine expected child ids one after
 * another, stops at the first absent one and throws with its resource name. When all nine are
 * present it casts the root to ConstraintLayout and passes everything to the private constructor.
 * Callers then read or update the views through the fields and use getRoot to place the card.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

/**
 * Holds nothing but these view references and has no setters, so putting data into the card is
 * left to whoever holds the binding.
 */
public final class LayoutHomeCardSubscriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a ConstraintLayout positioning helper, yet bind still requires it: a layout
     * without R.id.divider cannot be bound at all.
     */
    @NonNull
    public final Guideline divider;

    @NonNull
    public final TextView subscriptionCardBikeCostTextView;

    @NonNull
    public final ImageView subscriptionCardBikeImage;

    @NonNull
    public final TextView subscriptionCardBikeName;

    @NonNull
    public final TextView subscriptionCardBikeTypeTextView;

    @NonNull
    public final TextView subscriptionCardRegionLabel;

    @NonNull
    public final TextView subscriptionCardRegionTextView;

    @NonNull
    public final TextView subscriptionCardStartDateLabel;

    @NonNull
    public final TextView subscriptionCardStartDateTextView;

    private LayoutHomeCardSubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline divider,
            @NonNull TextView subscriptionCardBikeCostTextView,
            @NonNull ImageView subscriptionCardBikeImage,
            @NonNull TextView subscriptionCardBikeName,
            @NonNull TextView subscriptionCardBikeTypeTextView,
            @NonNull TextView subscriptionCardRegionLabel,
            @NonNull TextView subscriptionCardRegionTextView,
            @NonNull TextView subscriptionCardStartDateLabel,
            @NonNull TextView subscriptionCardStartDateTextView) {
        this.rootView = rootView;
        this.divider = divider;
        this.subscriptionCardBikeCostTextView = subscriptionCardBikeCostTextView;
        this.subscriptionCardBikeImage = subscriptionCardBikeImage;
        this.subscriptionCardBikeName = subscriptionCardBikeName;
        this.subscriptionCardBikeTypeTextView = subscriptionCardBikeTypeTextView;
        this.subscriptionCardRegionLabel = subscriptionCardRegionLabel;
        this.subscriptionCardRegionTextView = subscriptionCardRegionTextView;
        this.subscriptionCardStartDateLabel = subscriptionCardStartDateLabel;
        this.subscriptionCardStartDateTextView = subscriptionCardStartDateTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is free-standing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false; attaching happens on the next line, so the view passed
        // to bind is always the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.layout_home_card_subscription, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeCardSubscriptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets every failed lookup jump to one shared error path. Order decides
        // the message: if both subscriptionCardRegionLabel and subscriptionCardStartDateLabel were
        // absent, only the region label would be reported, because its check comes first.
        missingId: {
            id = R.id.divider;
            // findChildViewById returns a generic type, so this assignment casts the result; a
            // view with this id but of another class throws ClassCastException here instead of
            // breaking out of the block.
            Guideline divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.subscriptionCardBikeCostTextView;
            TextView subscriptionCardBikeCostTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardBikeCostTextView == null) {
                break missingId;
            }

            id = R.id.subscriptionCardBikeImage;
            ImageView subscriptionCardBikeImage = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardBikeImage == null) {
                break missingId;
            }

            id = R.id.subscriptionCardBikeName;
            TextView subscriptionCardBikeName = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardBikeName == null) {
                break missingId;
            }

            id = R.id.subscriptionCardBikeTypeTextView;
            TextView subscriptionCardBikeTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardBikeTypeTextView == null) {
                break missingId;
            }

            id = R.id.subscriptionCardRegionLabel;
            TextView subscriptionCardRegionLabel = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardRegionLabel == null) {
                break missingId;
            }

            id = R.id.subscriptionCardRegionTextView;
            TextView subscriptionCardRegionTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardRegionTextView == null) {
                break missingId;
            }

            id = R.id.subscriptionCardStartDateLabel;
            TextView subscriptionCardStartDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardStartDateLabel == null) {
                break missingId;
            }

            id = R.id.subscriptionCardStartDateTextView;
            TextView subscriptionCardStartDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCardStartDateTextView == null) {
                break missingId;
            }

            // The root is cast only at this point, so a root of another class that still contains
            // all nine views fails here with ClassCastException.
            return new LayoutHomeCardSubscriptionBinding((ConstraintLayout) rootView, divider,
                    subscriptionCardBikeCostTextView, subscriptionCardBikeImage,
                    subscriptionCardBikeName, subscriptionCardBikeTypeTextView,
                    subscriptionCardRegionLabel, subscriptionCardRegionTextView,
                    subscriptionCardStartDateLabel, subscriptionCardStartDateTextView);
        }
        // id still holds the value that failed, because nothing reassigns it after the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
