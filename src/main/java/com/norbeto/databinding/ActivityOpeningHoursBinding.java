/*
 * Binds the opening hours layout, under a ConstraintLayout root, to typed fields. inflate builds
 * the tree and passes it to bind. bind finds eight children by id in a fixed order and wraps only
 * the toolbar in a nested binding. The result lets a caller reach the two ExternalButton widgets,
 * the error popup, the RecyclerView and three TextViews without further lookups.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;
import com.norbeto.presentation.ui.widgets.ExternalButton;

public final class ActivityOpeningHoursBinding implements ViewBinding {
    /**
     * callButton and routeButton share a type, so it is the lookup id, not the type, that fixes
     * which button each field holds.
     */
    public final ExternalButton callButton;
    public final ErrorPopupView openingHoursError;
    public final RecyclerView openingHoursRecyclerView;
    public final LayoutNewToolbarBinding openingTimesToolbar;
    public final TextView publicHolidayTv;
    public final ExternalButton routeButton;
    /**
     * Exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView streetHouseNumber;
    public final TextView zipCodeCity;

    /**
     * Two parameters are ExternalButton and three are TextView, so arguments swapped within either
     * group compile without error. The order here must match the call in bind.
     */
    private ActivityOpeningHoursBinding(ConstraintLayout rootView, ExternalButton callButton, ErrorPopupView openingHoursError, RecyclerView openingHoursRecyclerView, LayoutNewToolbarBinding openingTimesToolbar, TextView publicHolidayTv, ExternalButton routeButton, TextView streetHouseNumber, TextView zipCodeCity) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.openingHoursError = openingHoursError;
        this.openingHoursRecyclerView = openingHoursRecyclerView;
        this.openingTimesToolbar = openingTimesToolbar;
        this.publicHolidayTv = publicHolidayTv;
        this.routeButton = routeButton;
        this.streetHouseNumber = streetHouseNumber;
        this.zipCodeCity = zipCodeCity;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding.getRoot to ConstraintLayout.
        return this.rootView;
    }

    public static ActivityOpeningHoursBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the root's layout_* attributes from the XML are dropped.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches by itself. attachToParent true adds the view to viewGroup here,
     * which then must be non-null.
     */
    public static ActivityOpeningHoursBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attach is false lets the inflater build root layout params that
        // fit that parent.
        View root = layoutInflater.inflate(R.layout.activity_opening_hours, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If bind throws here, a view already added to viewGroup stays attached.
        return bind(root);
    }

    /**
     * id is updated before every lookup, so the thrown message names the first missing view in this
     * order, and later views are not checked.
     */
    public static ActivityOpeningHoursBinding bind(View view) {
        int id = R.id.callButton;
        // The assignment casts the found view to ExternalButton, so a different view type under
        // callButton fails with ClassCastException rather than with the missing-view message.
        ExternalButton callButton = ViewBindings.findChildViewById(view, R.id.callButton);
        if (callButton != null) {
            id = R.id.openingHoursError;
            ErrorPopupView openingHoursError = ViewBindings.findChildViewById(view, R.id.openingHoursError);
            if (openingHoursError != null) {
                // This id is used for both the lookup and, via id, the error message. Keep the two
                // in step when changing it.
                id = R.id.openingHoursRecyclerView;
                RecyclerView openingHoursRecyclerView = ViewBindings.findChildViewById(view, R.id.openingHoursRecyclerView);
                if (openingHoursRecyclerView != null) {
                    id = R.id.openingTimesToolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.openingTimesToolbar);
                    if (toolbarView != null) {
                        // The nested bind runs before publicHolidayTv is looked up, so any
                        // exception it raises ends the method first.
                        LayoutNewToolbarBinding openingTimesToolbar = LayoutNewToolbarBinding.bind(toolbarView);
                        id = R.id.publicHolidayTv;
                        // This is the first of three TextView lookups; like the two buttons, they
                        // differ only by id.
                        TextView publicHolidayTv = ViewBindings.findChildViewById(view, R.id.publicHolidayTv);
                        if (publicHolidayTv != null) {
                            // The same holds for this id. Because callButton and
                            // routeButton share the ExternalButton type, only the ids decide which
                            // field gets which button.
                            id = R.id.routeButton;
                            ExternalButton routeButton = ViewBindings.findChildViewById(view, R.id.routeButton);
                            if (routeButton != null) {
                                id = R.id.streetHouseNumber;
                                TextView streetHouseNumber = ViewBindings.findChildViewById(view, R.id.streetHouseNumber);
                                if (streetHouseNumber != null) {
                                    id = R.id.zipCodeCity;
                                    TextView zipCodeCity = ViewBindings.findChildViewById(view, R.id.zipCodeCity);
                                    if (zipCodeCity != null) {
                                        // The cast to ConstraintLayout comes only after all eight
                                        // lookups, so a root of another ViewGroup type fails here
                                        // with ClassCastException.
                                        return new ActivityOpeningHoursBinding((ConstraintLayout) view, callButton, openingHoursError, openingHoursRecyclerView, openingTimesToolbar, publicHolidayTv, routeButton, streetHouseNumber, zipCodeCity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with zipCodeCity absent, id was last set to R.id.zipCodeCity, so the
        // message carries that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
