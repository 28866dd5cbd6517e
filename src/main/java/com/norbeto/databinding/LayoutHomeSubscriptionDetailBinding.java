/*
 * Binds R.layout.layout_home_subscription_detail, exposing a HomeButtons widget, a ViewFlipper, a
 * text used as a message button and two greeting texts. inflate creates the tree and hands its
 * root to bind, which looks up five child ids in a fixed order and either builds the holder or
 * throws for the first absent one.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.ui.widgets.HomeButtons;

public final class LayoutHomeSubscriptionDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HomeButtons homeButtonsSubscriptionDetail;

    /**
     * A ViewFlipper shows one child at a time; this binding exposes only the flipper, not the
     * views inside it.
     */
    @NonNull
    public final ViewFlipper homeCardViewFlipper;

    /**
     * Typed as TextView despite the name, so any TextView subclass under this id passes the cast
     * in bind.
     */
    @NonNull
    public final TextView homeGeneralMessageButton;

    @NonNull
    public final TextView homeGreetingSubtitle;

    @NonNull
    public final TextView homeGreetingTitle;

    private LayoutHomeSubscriptionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull HomeButtons homeButtonsSubscriptionDetail,
            @NonNull ViewFlipper homeCardViewFlipper,
            @NonNull TextView homeGeneralMessageButton, @NonNull TextView homeGreetingSubtitle,
            @NonNull TextView homeGreetingTitle) {
        this.rootView = rootView;
        this.homeButtonsSubscriptionDetail = homeButtonsSubscriptionDetail;
        this.homeCardViewFlipper = homeCardViewFlipper;
        this.homeGeneralMessageButton = homeGeneralMessageButton;
        this.homeGreetingSubtitle = homeGreetingSubtitle;
        this.homeGreetingTitle = homeGreetingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller is responsible for adding the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root; attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.layout_home_subscription_detail, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeSubscriptionDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup assigns id first, so the break leaves the failing id behind for the message;
        // with homeCardViewFlipper absent, id ends as R.id.homeCardViewFlipper and the three later
        // lookups never run.
        missingId: {
            id = R.id.homeButtonsSubscriptionDetail;
            HomeButtons homeButtonsSubscriptionDetail = ViewBindings.findChildViewById(rootView, id);
            if (homeButtonsSubscriptionDetail == null) {
                break missingId;
            }

            id = R.id.homeCardViewFlipper;
            ViewFlipper homeCardViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (homeCardViewFlipper == null) {
                break missingId;
            }

            id = R.id.homeGeneralMessageButton;
            TextView homeGeneralMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (homeGeneralMessageButton == null) {
                break missingId;
            }

            id = R.id.homeGreetingSubtitle;
            TextView homeGreetingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (homeGreetingSubtitle == null) {
                break missingId;
            }

            id = R.id.homeGreetingTitle;
            TextView homeGreetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeGreetingTitle == null) {
                break missingId;
            }

            // Only reached when all five views were found; the root cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new LayoutHomeSubscriptionDetailBinding((ConstraintLayout) rootView,
                    homeButtonsSubscriptionDetail, homeCardViewFlipper, homeGeneralMessageButton,
                    homeGreetingSubtitle, homeGreetingTitle);
        }
        // getResourceName turns the stored id into its full resource name, which the exception
        // message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
