/*
 * Inflates or wraps the invoices screen layout and exposes its children as final fields. inflate
 * builds the view tree, optionally adds it to a parent, and then hands it to bind. bind finds six
 * children by id beneath the root, wraps four of them in nested bindings and keeps two as plain
 * views. The root given to bind must be a ConstraintLayout, because it is cast to that type only
 * once every lookup has succeeded.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

public final class ActivityInvoicesBinding implements ViewBinding {
    public final LayoutInvoicesEmptyStateBinding emptyInvoiceStateLayout;
    public final ErrorPopupView invoicesError;
    public final LayoutInvoicesListBinding invoicesListLayout;
    public final LayoutNewToolbarBinding invoicesToolbarLayout;
    public final ViewFlipper invoicesViewFlipper;
    public final WidgetLoaderBinding loaderLayout;
    /**
     * Private, and read only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup returned
     * a non-null view.
     */
    private ActivityInvoicesBinding(ConstraintLayout rootView, LayoutInvoicesEmptyStateBinding emptyInvoiceStateLayout, ErrorPopupView invoicesError, LayoutInvoicesListBinding invoicesListLayout, LayoutNewToolbarBinding invoicesToolbarLayout, ViewFlipper invoicesViewFlipper, WidgetLoaderBinding loaderLayout) {
        this.rootView = rootView;
        this.emptyInvoiceStateLayout = emptyInvoiceStateLayout;
        this.invoicesError = invoicesError;
        this.invoicesListLayout = invoicesListLayout;
        this.invoicesToolbarLayout = invoicesToolbarLayout;
        this.invoicesViewFlipper = invoicesViewFlipper;
        this.loaderLayout = loaderLayout;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityInvoicesBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater cannot build layout params for the root, so the
        // root's layout_* attributes from the XML are dropped.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false. The view is added here only when
     * attachToParent is true, and then viewGroup must be non-null or addView throws
     * NullPointerException.
     */
    public static ActivityInvoicesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup even though attach is false lets the inflater create root layout
        // params that match the parent's type.
        View root = layoutInflater.inflate(R.layout.activity_invoices, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the view stays attached
            // to viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id, so the exception at the end names the first missing
     * view. Once one lookup fails, the later ids are not checked.
     */
    public static ActivityInvoicesBinding bind(View view) {
        int id = R.id.emptyInvoiceStateLayout;
        View emptyStateView = ViewBindings.findChildViewById(view, R.id.emptyInvoiceStateLayout);
        if (emptyStateView != null) {
            // The nested bind runs before the remaining lookups, so any exception it raises ends
            // this method before later ids are checked.
            LayoutInvoicesEmptyStateBinding emptyInvoiceStateLayout = LayoutInvoicesEmptyStateBinding.bind(emptyStateView);
            id = R.id.invoicesError;
            ErrorPopupView invoicesError = ViewBindings.findChildViewById(view, R.id.invoicesError);
            if (invoicesError != null) {
                id = R.id.invoicesListLayout;
                View listView = ViewBindings.findChildViewById(view, R.id.invoicesListLayout);
                if (listView != null) {
                    LayoutInvoicesListBinding invoicesListLayout = LayoutInvoicesListBinding.bind(listView);
                    id = R.id.invoicesToolbarLayout;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.invoicesToolbarLayout);
                    if (toolbarView != null) {
                        LayoutNewToolbarBinding invoicesToolbarLayout = LayoutNewToolbarBinding.bind(toolbarView);
                        id = R.id.invoicesViewFlipper;
                        ViewFlipper invoicesViewFlipper = ViewBindings.findChildViewById(view, R.id.invoicesViewFlipper);
                        if (invoicesViewFlipper != null) {
                            id = R.id.loader_layout;
                            View loaderView = ViewBindings.findChildViewById(view, R.id.loader_layout);
                            if (loaderView != null) {
                                // The cast to ConstraintLayout happens only here, after all six
                                // lookups. A root that is another ViewGroup type passes every
                                // lookup and then fails with ClassCastException. A root that is
                                // not a ViewGroup has no children to search, so it fails earlier
                                // with the missing-view exception.
                                return new ActivityInvoicesBinding((ConstraintLayout) view, emptyInvoiceStateLayout, invoicesError, invoicesListLayout, invoicesToolbarLayout, invoicesViewFlipper, WidgetLoaderBinding.bind(loaderView));
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in the form package:type/entry, so the message
        // names the view rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
