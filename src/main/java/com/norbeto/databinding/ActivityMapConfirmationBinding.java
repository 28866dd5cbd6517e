/*
 * Binds the map confirmation layout to typed fields under a ConstraintLayout root. inflate builds
 * the tree, optionally attaches it, and then calls bind. bind stores each child it finds by id and
 * wraps only the toolbar in a nested binding. The map child is kept as a FragmentContainerView, so
 * any fragment it hosts is not reached through this class.
 */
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

public final class ActivityMapConfirmationBinding implements ViewBinding {
    public final Button continueButton;
    public final MaterialCardView errorCard;
    public final TextView errorCardText;
    public final MaterialCardView locationCard;
    /**
     * Holds only the container view; the fragment inside it must be obtained elsewhere.
     */
    public final FragmentContainerView map;
    public final ImageView mapMarker;
    public final TextView postalCodeCityCountryText;
    private final ConstraintLayout rootView;
    public final TextView streetHouseNumberText;
    /**
     * This binding type decides which toolbar layout bind expects to find under R.id.toolbar.
     */
    public final LayoutToolbarStandardWhiteBinding toolbar;

    /**
     * Two parameters are MaterialCardView and three are TextView, so swapping arguments of the
     * same type still compiles. The order here and in the call inside bind must stay matched.
     */
    private ActivityMapConfirmationBinding(ConstraintLayout rootView, Button continueButton, MaterialCardView errorCard, TextView errorCardText, MaterialCardView locationCard, FragmentContainerView map, ImageView mapMarker, TextView postalCodeCityCountryText, TextView streetHouseNumberText, LayoutToolbarStandardWhiteBinding toolbar) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.errorCard = errorCard;
        this.errorCardText = errorCardText;
        this.locationCard = locationCard;
        this.map = map;
        this.mapMarker = mapMarker;
        this.postalCodeCityCountryText = postalCodeCityCountryText;
        this.streetHouseNumberText = streetHouseNumberText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type, which narrows ViewBinding.getRoot.
        return this.rootView;
    }

    public static ActivityMapConfirmationBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the root's layout_* attributes from the XML cannot be turned into
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false. It is added to viewGroup only when
     * attachToParent is true, and viewGroup must then be non-null.
     */
    public static ActivityMapConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed with attach false only so the inflater can create layout params
        // suited to that parent.
        View root = layoutInflater.inflate(R.layout.activity_map_confirmation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Attaching happens first, so if bind throws, the view remains in viewGroup.
        return bind(root);
    }

    /**
     * Nine views are checked in a fixed order. id always holds the id being checked, so the
     * exception names the first missing one, and later ids are never looked up.
     */
    public static ActivityMapConfirmationBinding bind(View view) {
        int id = R.id.continue_button;
        Button continueButton = ViewBindings.findChildViewById(view, R.id.continue_button);
        if (continueButton != null) {
            id = R.id.error_card;
            // errorCard and locationCard share the MaterialCardView type, so only their ids tell
            // them apart.
            MaterialCardView errorCard = ViewBindings.findChildViewById(view, R.id.error_card);
            if (errorCard != null) {
                id = R.id.error_card_text;
                TextView errorCardText = ViewBindings.findChildViewById(view, R.id.error_card_text);
                if (errorCardText != null) {
                    id = R.id.location_card;
                    MaterialCardView locationCard = ViewBindings.findChildViewById(view, R.id.location_card);
                    if (locationCard != null) {
                        id = R.id.map;
                        // The result is assigned to a FragmentContainerView, so a view of another
                        // type under this id fails with ClassCastException rather than the
                        // missing-view message.
                        FragmentContainerView map = ViewBindings.findChildViewById(view, R.id.map);
                        if (map != null) {
                            id = R.id.map_marker;
                            ImageView mapMarker = ViewBindings.findChildViewById(view, R.id.map_marker);
                            if (mapMarker != null) {
                                id = R.id.postal_code_city_country_text;
                                TextView postalCodeCityCountryText = ViewBindings.findChildViewById(view, R.id.postal_code_city_country_text);
                                if (postalCodeCityCountryText != null) {
                                    id = R.id.street_house_number_text;
                                    TextView streetHouseNumberText = ViewBindings.findChildViewById(view, R.id.street_house_number_text);
                                    if (streetHouseNumberText != null) {
                                        id = R.id.toolbar;
                                        // The toolbar is found as a plain View and only then
                                        // wrapped, so its own children are resolved by the nested
                                        // bind.
                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbarView != null) {
                                            // The arguments are positional and several share a
                                            // type, so their order must match the constructor's
                                            // parameter list.
                                            return new ActivityMapConfirmationBinding((ConstraintLayout) view, continueButton, errorCard, errorCardText, locationCard, map, mapMarker, postalCodeCityCountryText, streetHouseNumberText, LayoutToolbarStandardWhiteBinding.bind(toolbarView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if map_marker is absent, id was last set to R.id.map_marker, so the message
        // names that view. Views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
