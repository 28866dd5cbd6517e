/*
 * Gives typed, non-null access to the views of the planned-swap home card. Both inflate methods
 * build the tree from R.layout.layout_home_card_planned_swap and pass its root to bind, which can
 * also be called on a root inflated elsewhere. bind looks up each child by id in a fixed order and
 * builds the holder only when all of them are found; otherwise it throws, naming the first id it
 * could not find. After that the object only hands out the stored views, and getRoot returns the
 * card's top-level ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

/**
 * Every field is final and set once by the private constructor, so one binding always refers to
 * the views of the single tree that bind was given.
 */
public final class LayoutHomeCardPlannedSwapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout PlannedSwapCardBanner;

    @NonNull
    public final TextView plannedSwapCardAddress;

    @NonNull
    public final ImageView plannedSwapCardBikeImage;

    @NonNull
    public final TextView plannedSwapCardBikeName;

    @NonNull
    public final TextView plannedSwapCardDate;

    @NonNull
    public final TextView plannedSwapCardDateHeader;

    /**
     * Same object as rootView: bind fills it by casting the root instead of searching for a child,
     * so this field and getRoot return one view.
     */
    @NonNull
    public final ConstraintLayout plannedSwapCardLayout;

    @NonNull
    public final TextView plannedSwapCardLocationHeader;

    @NonNull
    public final TextView plannedSwapCardTime;

    @NonNull
    public final TextView plannedSwapCardTimeHeader;

    /**
     * Private, so instances come only from bind, after each argument has been found and checked
     * for null.
     */
    private LayoutHomeCardPlannedSwapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout PlannedSwapCardBanner,
            @NonNull TextView plannedSwapCardAddress, @NonNull ImageView plannedSwapCardBikeImage,
            @NonNull TextView plannedSwapCardBikeName, @NonNull TextView plannedSwapCardDate,
            @NonNull TextView plannedSwapCardDateHeader,
            @NonNull ConstraintLayout plannedSwapCardLayout,
            @NonNull TextView plannedSwapCardLocationHeader,
            @NonNull TextView plannedSwapCardTime,
            @NonNull TextView plannedSwapCardTimeHeader) {
        this.rootView = rootView;
        this.PlannedSwapCardBanner = PlannedSwapCardBanner;
        this.plannedSwapCardAddress = plannedSwapCardAddress;
        this.plannedSwapCardBikeImage = plannedSwapCardBikeImage;
        this.plannedSwapCardBikeName = plannedSwapCardBikeName;
        this.plannedSwapCardDate = plannedSwapCardDate;
        this.plannedSwapCardDateHeader = plannedSwapCardDateHeader;
        this.plannedSwapCardLayout = plannedSwapCardLayout;
        this.plannedSwapCardLocationHeader = plannedSwapCardLocationHeader;
        this.plannedSwapCardTime = plannedSwapCardTime;
        this.plannedSwapCardTimeHeader = plannedSwapCardTimeHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardPlannedSwapBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardPlannedSwapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would then return
        // the parent instead of the card's root, and bind needs the root. A given parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.layout_home_card_planned_swap, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeCardPlannedSwapBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes the id into id before searching, so a break leaves id naming the view
        // that was not found. For example, if plannedSwapCardDate is absent, the block exits with
        // id equal to R.id.plannedSwapCardDate and the four lookups after it never run.
        missingId: {
            id = R.id.PlannedSwapCardBanner;
            ConstraintLayout PlannedSwapCardBanner = ViewBindings.findChildViewById(rootView, id);
            if (PlannedSwapCardBanner == null) {
                break missingId;
            }

            id = R.id.plannedSwapCardAddress;
            TextView plannedSwapCardAddress = ViewBindings.findChildViewById(rootView, id);
            if (plannedSwapCardAddress == null) {
                break missingId;
            }

            id = R.id.plannedSwapCardBikeImage;
            ImageView plannedSwapCardBikeImage = ViewBindings.findChildViewById(rootView, id);
            if (plannedSwapCardBikeImage == null) {
                break missingId;
            }

            id = R.id.plannedSwapCardBikeName;
            TextView plannedSwapCardBikeName = ViewBindings.findChildViewById(rootView, id);
            if (plannedSwapCardBikeName == null) {
                break missingId;
            }

            id = R.id.plannedSwapCardDate;
            TextView plannedSwapCardDate = ViewBindings.findChildViewById(rootView, id);
            if (plannedSwapCardDate == null) {
                break missingId;
            }

            id = R.id.plannedSwapCardDateHeader;
            TextView plannedSwapCardDateHeader = ViewBindings.findChildViewById(rootView, id);
            if (plannedSwapCardDateHeader == null) {
                break missingId;
            }

            // The root needs no lookup. A root that is not a ConstraintLayout fails here with a
            // ClassCastException rather than with the missing-view exception below.
            ConstraintLayout plannedSwapCardLayout = (ConstraintLayout) rootView;

            id = R.id.plannedSwapCardLocationHeader;
            TextView plannedSwapCardLocationHeader = ViewBindings.findChildViewById(rootView, id);
            if (plannedSwapCardLocationHeader == null) {
                break missingId;
            }

            id = R.id.plannedSwapCardTime;
            TextView plannedSwapCardTime = ViewBindings.findChildViewById(rootView, id);
            if (plannedSwapCardTime == null) {
                break missingId;
            }

            id = R.id.plannedSwapCardTimeHeader;
            TextView plannedSwapCardTimeHeader = ViewBindings.findChildViewById(rootView, id);
            if (plannedSwapCardTimeHeader == null) {
                break missingId;
            }

            return new LayoutHomeCardPlannedSwapBinding((ConstraintLayout) rootView,
                    PlannedSwapCardBanner, plannedSwapCardAddress, plannedSwapCardBikeImage,
                    plannedSwapCardBikeName, plannedSwapCardDate, plannedSwapCardDateHeader,
                    plannedSwapCardLayout, plannedSwapCardLocationHeader, plannedSwapCardTime,
                    plannedSwapCardTimeHeader);
        }
        // Reached only through a break; getResourceName expands the stored integer id into the
        // resource's full name, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
