/*
 * Turns the activity_lost layout into a binding whose root is a RelativeLayout. inflate creates
 * the tree and passes it to bind. bind finds seven children by id in a fixed order: six are
 * wrapped in nested bindings and one, lostError, is kept as an ErrorPopupView. bind updates id
 * before each lookup, so the NullPointerException it throws names the first child it cannot find,
 * and later children are not checked.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

public final class ActivityLostBinding implements ViewBinding {
    public final WidgetLoaderBinding loader;
    public final LayoutLostBikeBinding lostBikeLayout;
    public final ErrorPopupView lostError;
    public final LayoutNorsaLiaGermanyBinding norsaLiaGermanyLayout;
    public final LayoutNorsaLiaBinding norsaLiaLayout;
    public final LayoutNorsaLiaScanFlowBinding norsaLiaScanFlowLayout;
    public final LayoutNewToolbarBinding lostToolbar;
    /**
     * Typed as RelativeLayout, unlike the ConstraintLayout roots used elsewhere, so getRoot
     * returns that type as well.
     */
    private final RelativeLayout rootView;

    /**
     * Every parameter after rootView has a distinct type, so passing two arguments in swapped
     * order fails to compile instead of filling the wrong field.
     */
    private ActivityLostBinding(RelativeLayout rootView, WidgetLoaderBinding loader, LayoutLostBikeBinding lostBikeLayout, ErrorPopupView lostError, LayoutNorsaLiaGermanyBinding norsaLiaGermanyLayout, LayoutNorsaLiaBinding norsaLiaLayout, LayoutNorsaLiaScanFlowBinding norsaLiaScanFlowLayout, LayoutNewToolbarBinding lostToolbar) {
        this.rootView = rootView;
        this.loader = loader;
        this.lostBikeLayout = lostBikeLayout;
        this.lostError = lostError;
        this.norsaLiaGermanyLayout = norsaLiaGermanyLayout;
        this.norsaLiaLayout = norsaLiaLayout;
        this.norsaLiaScanFlowLayout = norsaLiaScanFlowLayout;
        this.lostToolbar = lostToolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLostBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the root's layout_* attributes from the XML are ignored.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflated detached. When attachToParent is true the view is attached to viewGroup,
     * which must then be non-null.
     */
    public static ActivityLostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed with attach false only so the inflater can build root layout params
        // for that parent type.
        View root = layoutInflater.inflate(R.layout.activity_lost, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a failed bind leaves the inflated view attached to
        // viewGroup.
        return bind(root);
    }

    public static ActivityLostBinding bind(View view) {
        // This id is used for the loader lookup and, through id, for the error message. Keep the
        // two values equal.
        int id = R.id.loader;
        View loaderView = ViewBindings.findChildViewById(view, R.id.loader);
        if (loaderView != null) {
            // The nested bind runs at once, so any exception it raises stops the method before
            // lostBikeLayout is looked up.
            WidgetLoaderBinding loader = WidgetLoaderBinding.bind(loaderView);
            id = R.id.lostBikeLayout;
            View lostBikeView = ViewBindings.findChildViewById(view, R.id.lostBikeLayout);
            if (lostBikeView != null) {
                LayoutLostBikeBinding lostBikeLayout = LayoutLostBikeBinding.bind(lostBikeView);
                id = R.id.lostError;
                ErrorPopupView lostError = ViewBindings.findChildViewById(view, R.id.lostError);
                if (lostError != null) {
                    id = R.id.norsaLiaGermanyLayout;
                    View norsaLiaGermanyView = ViewBindings.findChildViewById(view, R.id.norsaLiaGermanyLayout);
                    if (norsaLiaGermanyView != null) {
                        LayoutNorsaLiaGermanyBinding norsaLiaGermanyLayout = LayoutNorsaLiaGermanyBinding.bind(norsaLiaGermanyView);
                        id = R.id.norsaLiaLayout;
                        View norsaLiaView = ViewBindings.findChildViewById(view, R.id.norsaLiaLayout);
                        if (norsaLiaView != null) {
                            // Each nested bind receives only the child found for its own id, not
                            // the whole screen, so it sees just that subtree.
                            LayoutNorsaLiaBinding norsaLiaLayout = LayoutNorsaLiaBinding.bind(norsaLiaView);
                            id = R.id.norsaLiaScanFlowLayout;
                            View norsaLiaScanFlowView = ViewBindings.findChildViewById(view, R.id.norsaLiaScanFlowLayout);
                            if (norsaLiaScanFlowView != null) {
                                LayoutNorsaLiaScanFlowBinding norsaLiaScanFlowLayout = LayoutNorsaLiaScanFlowBinding.bind(norsaLiaScanFlowView);
                                id = R.id.lostToolbar;
                                View toolbarView = ViewBindings.findChildViewById(view, R.id.lostToolbar);
                                if (toolbarView != null) {
                                    // The toolbar binding is created inside the constructor call,
                                    // as the last step. The RelativeLayout cast is done only here,
                                    // so a root of another ViewGroup type fails with
                                    // ClassCastException after all seven lookups have passed.
                                    return new ActivityLostBinding((RelativeLayout) view, loader, lostBikeLayout, lostError, norsaLiaGermanyLayout, norsaLiaLayout, norsaLiaScanFlowLayout, LayoutNewToolbarBinding.bind(toolbarView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed. For example, if lostError is absent, id was last set to
        // R.id.lostError, and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
