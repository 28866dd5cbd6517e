package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

/**
 * Holds the views of activity_issue_selection. A returned instance always has the error popup,
 * button, list and toolbar binding present.
 */
public final class ActivityIssueSelectionBinding implements ViewBinding {
    public final ErrorPopupView issueSelectionError;
    public final ImageButton issueSelectionFab;
    public final RecyclerView issueSelectionRecyclerView;
    public final LayoutNewToolbarBinding issueSelectionToolbar;
    private final ConstraintLayout rootView;

    private ActivityIssueSelectionBinding(ConstraintLayout rootView, ErrorPopupView issueSelectionError, ImageButton issueSelectionFab, RecyclerView issueSelectionRecyclerView, LayoutNewToolbarBinding issueSelectionToolbar) {
        this.rootView = rootView;
        this.issueSelectionError = issueSelectionError;
        this.issueSelectionFab = issueSelectionFab;
        this.issueSelectionRecyclerView = issueSelectionRecyclerView;
        this.issueSelectionToolbar = issueSelectionToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityIssueSelectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always passes attach as false. When attachToParent is true the view is added to
     * viewGroup here, so viewGroup must then be non-null.
     */
    public static ActivityIssueSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_issue_selection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup so the final exception names the first absent view. Checking
     * stops at that view.
     */
    public static ActivityIssueSelectionBinding bind(View view) {
        int id = R.id.issueSelectionError;
        ErrorPopupView issueSelectionError = ViewBindings.findChildViewById(view, R.id.issueSelectionError);
        if (issueSelectionError != null) {
            id = R.id.issueSelectionFab;
            ImageButton issueSelectionFab = ViewBindings.findChildViewById(view, R.id.issueSelectionFab);
            if (issueSelectionFab != null) {
                id = R.id.issueSelectionRecyclerView;
                // The lookup assumes the view with this id is a RecyclerView. A view of another type
                // fails with ClassCastException, not with the missing-view message.
                RecyclerView issueSelectionRecyclerView = ViewBindings.findChildViewById(view, R.id.issueSelectionRecyclerView);
                if (issueSelectionRecyclerView != null) {
                    id = R.id.issueSelectionToolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.issueSelectionToolbar);
                    if (toolbarView != null) {
                        // The root is cast to ConstraintLayout, so bind accepts only a
                        // ConstraintLayout root.
                        return new ActivityIssueSelectionBinding((ConstraintLayout) view, issueSelectionError, issueSelectionFab, issueSelectionRecyclerView, LayoutNewToolbarBinding.bind(toolbarView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
