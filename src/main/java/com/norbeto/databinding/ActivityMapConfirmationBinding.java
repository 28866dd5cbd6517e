package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbeto.R;

/**
 * Binding for activity_map_confirmation. For the map only the FragmentContainerView is bound, not
 * any fragment it hosts.
 */
public final class ActivityMapConfirmationBinding implements ViewBinding {
    public final Button continueButton;
    public final MaterialCardView errorCard;
    public final TextView errorCardText;
    public final MaterialCardView locationCard;
    public final FragmentContainerView map;
    public final ImageView mapMarker;
    public final TextView postalCodeCityCountryText;
    private final ConstraintLayout rootView;
    public final TextView streetHouseNumberText;
    public final LayoutToolbarStandardWhiteBinding toolbar;

    private ActivityMapConfirmationBinding(ConstraintLayout constraintLayout, Button button, MaterialCardView materialCardView, TextView textView, MaterialCardView materialCardView2, FragmentContainerView fragmentContainerView, ImageView imageView, TextView textView2, TextView textView3, LayoutToolbarStandardWhiteBinding layoutToolbarStandardWhiteBinding) {
        this.rootView = constraintLayout;
        this.continueButton = button;
        this.errorCard = materialCardView;
        this.errorCardText = textView;
        this.locationCard = materialCardView2;
        this.map = fragmentContainerView;
        this.mapMarker = imageView;
        this.postalCodeCityCountryText = textView2;
        this.streetHouseNumberText = textView3;
        this.toolbar = layoutToolbarStandardWhiteBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMapConfirmationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false. It is added to viewGroup only when z
     * is true, and viewGroup must then be non-null.
     */
    public static ActivityMapConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_map_confirmation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Nine views are checked in a fixed order. i always holds the id being checked, so the
     * exception names the first missing one, and later ids are never looked up.
     */
    public static ActivityMapConfirmationBinding bind(View view) {
        int i = R.id.continue_button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.continue_button);
        if (button != null) {
            i = R.id.error_card;
            // errorCard and locationCard share the MaterialCardView type. Swapping their ids would
            // still compile and bind without error, so only the ids keep them apart.
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.error_card);
            if (materialCardView != null) {
                i = R.id.error_card_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.error_card_text);
                if (textView != null) {
                    i = R.id.location_card;
                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.location_card);
                    if (materialCardView2 != null) {
                        i = R.id.map;
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.map);
                        if (fragmentContainerView != null) {
                            i = R.id.map_marker;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.map_marker);
                            if (imageView != null) {
                                i = R.id.postal_code_city_country_text;
                                // The two address TextViews also share a type. Their ids alone
                                // decide which text goes into postalCodeCityCountryText and which
                                // into streetHouseNumberText.
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.postal_code_city_country_text);
                                if (textView2 != null) {
                                    i = R.id.street_house_number_text;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.street_house_number_text);
                                    if (textView3 != null) {
                                        i = R.id.toolbar;
                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbarView != null) {
                                            // The toolbar include is bound last, only after all
                                            // eight direct views were found. The root must be a
                                            // ConstraintLayout, or the cast throws.
                                            return new ActivityMapConfirmationBinding((ConstraintLayout) view, button, materialCardView, textView, materialCardView2, fragmentContainerView, imageView, textView2, textView3, LayoutToolbarStandardWhiteBinding.bind(toolbarView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
