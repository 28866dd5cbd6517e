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

/**
 * Binding for activity_opening_hours. A returned instance has all nine views, including the
 * toolbar include, present.
 */
public final class ActivityOpeningHoursBinding implements ViewBinding {
    public final ExternalButton callButton;
    public final ErrorPopupView openingHoursError;
    public final RecyclerView openingHoursRecyclerView;
    public final LayoutNewToolbarBinding openingTimesToolbar;
    public final TextView publicHolidayTv;
    public final ExternalButton routeButton;
    private final ConstraintLayout rootView;
    public final TextView streetHouseNumber;
    public final TextView zipCodeCity;

    private ActivityOpeningHoursBinding(ConstraintLayout constraintLayout, ExternalButton externalButton, ErrorPopupView errorPopupView, RecyclerView recyclerView, LayoutNewToolbarBinding layoutNewToolbarBinding, TextView textView, ExternalButton externalButton2, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.callButton = externalButton;
        this.openingHoursError = errorPopupView;
        this.openingHoursRecyclerView = recyclerView;
        this.openingTimesToolbar = layoutNewToolbarBinding;
        this.publicHolidayTv = textView;
        this.routeButton = externalButton2;
        this.streetHouseNumber = textView2;
        this.zipCodeCity = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityOpeningHoursBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches by itself. z true adds the view to viewGroup here, which then must
     * be non-null.
     */
    public static ActivityOpeningHoursBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_opening_hours, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is updated before every lookup, so the thrown message names the first missing view in this
     * order, and later views are not checked.
     */
    public static ActivityOpeningHoursBinding bind(View view) {
        int i = R.id.callButton;
        ExternalButton externalButton = (ExternalButton) ViewBindings.findChildViewById(view, R.id.callButton);
        if (externalButton != null) {
            i = R.id.openingHoursError;
            ErrorPopupView errorPopupView = (ErrorPopupView) ViewBindings.findChildViewById(view, R.id.openingHoursError);
            if (errorPopupView != null) {
                // This numeric id is used for both the lookup and, via i, the error message. Keep
                // the two in step when changing it.
                i = 2131296773;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296773);
                if (recyclerView != null) {
                    i = R.id.openingTimesToolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.openingTimesToolbar);
                    if (toolbarView != null) {
                        LayoutNewToolbarBinding bind = LayoutNewToolbarBinding.bind(toolbarView);
                        i = R.id.publicHolidayTv;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.publicHolidayTv);
                        if (textView != null) {
                            // The same holds for this numeric id. Because callButton and
                            // routeButton share the ExternalButton type, only the ids decide which
                            // field gets which button.
                            i = 2131296875;
                            ExternalButton externalButton2 = (ExternalButton) ViewBindings.findChildViewById(view, 2131296875);
                            if (externalButton2 != null) {
                                i = R.id.streetHouseNumber;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.streetHouseNumber);
                                if (textView2 != null) {
                                    i = R.id.zipCodeCity;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.zipCodeCity);
                                    if (textView3 != null) {
                                        // The root is cast to ConstraintLayout. Any other root
                                        // type throws ClassCastException instead of the
                                        // missing-view error.
                                        return new ActivityOpeningHoursBinding((ConstraintLayout) view, externalButton, errorPopupView, recyclerView, bind, textView, externalButton2, textView2, textView3);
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
