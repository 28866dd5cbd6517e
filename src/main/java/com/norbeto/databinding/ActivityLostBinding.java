package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

/**
 * Binding for activity_lost. It holds a loader, an error popup, a toolbar and four included lost
 * layouts, all bound eagerly in bind.
 */
public final class ActivityLostBinding implements ViewBinding {
    public final WidgetLoaderBinding loader;
    public final LayoutLostBikeBinding lostBikeLayout;
    public final ErrorPopupView lostError;
    public final LayoutNorsaLiaGermanyBinding norsaLiaGermanyLayout;
    public final LayoutNorsaLiaBinding norsaLiaLayout;
    public final LayoutNorsaLiaScanFlowBinding norsaLiaScanFlowLayout;
    public final LayoutNewToolbarBinding lostToolbar;
    private final RelativeLayout rootView;

    private ActivityLostBinding(RelativeLayout relativeLayout, WidgetLoaderBinding widgetLoaderBinding, LayoutLostBikeBinding layoutLostBikeBinding, ErrorPopupView errorPopupView, LayoutNorsaLiaGermanyBinding layoutNorsaLiaGermanyBinding, LayoutNorsaLiaBinding layoutNorsaLiaBinding, LayoutNorsaLiaScanFlowBinding layoutNorsaLiaScanFlowBinding, LayoutNewToolbarBinding layoutNewToolbarBinding) {
        this.rootView = relativeLayout;
        this.loader = widgetLoaderBinding;
        this.lostBikeLayout = layoutLostBikeBinding;
        this.lostError = errorPopupView;
        this.norsaLiaGermanyLayout = layoutNorsaLiaGermanyBinding;
        this.norsaLiaLayout = layoutNorsaLiaBinding;
        this.norsaLiaScanFlowLayout = layoutNorsaLiaScanFlowBinding;
        this.lostToolbar = layoutNewToolbarBinding;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflated detached. When z is true the view is attached to viewGroup, which must then
     * be non-null.
     */
    public static ActivityLostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_lost, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookup order fixes which id is reported when several views are missing: it is the first
     * absent one in this sequence.
     */
    public static ActivityLostBinding bind(View view) {
        // This numeric id is used for the loader lookup and, through i, for the error message.
        // Keep the two values equal.
        int i = 2131296660;
        View loaderView = ViewBindings.findChildViewById(view, 2131296660);
        if (loaderView != null) {
            // Each include is bound right after it is found. A view missing inside it throws from
            // that nested bind before any later id here is checked.
            WidgetLoaderBinding bind = WidgetLoaderBinding.bind(loaderView);
            i = R.id.lostBikeLayout;
            View lostBikeView = ViewBindings.findChildViewById(view, R.id.lostBikeLayout);
            if (lostBikeView != null) {
                LayoutLostBikeBinding bind2 = LayoutLostBikeBinding.bind(lostBikeView);
                i = R.id.lostError;
                ErrorPopupView errorPopupView = (ErrorPopupView) ViewBindings.findChildViewById(view, R.id.lostError);
                if (errorPopupView != null) {
                    i = R.id.norsaLiaGermanyLayout;
                    View norsaLiaGermanyView = ViewBindings.findChildViewById(view, R.id.norsaLiaGermanyLayout);
                    if (norsaLiaGermanyView != null) {
                        LayoutNorsaLiaGermanyBinding bind3 = LayoutNorsaLiaGermanyBinding.bind(norsaLiaGermanyView);
                        i = R.id.norsaLiaLayout;
                        View norsaLiaView = ViewBindings.findChildViewById(view, R.id.norsaLiaLayout);
                        if (norsaLiaView != null) {
                            LayoutNorsaLiaBinding bind4 = LayoutNorsaLiaBinding.bind(norsaLiaView);
                            i = R.id.norsaLiaScanFlowLayout;
                            View norsaLiaScanFlowView = ViewBindings.findChildViewById(view, R.id.norsaLiaScanFlowLayout);
                            if (norsaLiaScanFlowView != null) {
                                LayoutNorsaLiaScanFlowBinding bind5 = LayoutNorsaLiaScanFlowBinding.bind(norsaLiaScanFlowView);
                                i = R.id.lostToolbar;
                                View toolbarView = ViewBindings.findChildViewById(view, R.id.lostToolbar);
                                if (toolbarView != null) {
                                    // The root must be a RelativeLayout, unlike the
                                    // ConstraintLayout roots of the other bindings shown; any
                                    // other root type throws ClassCastException here.
                                    return new ActivityLostBinding((RelativeLayout) view, bind, bind2, errorPopupView, bind3, bind4, bind5, LayoutNewToolbarBinding.bind(toolbarView));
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
