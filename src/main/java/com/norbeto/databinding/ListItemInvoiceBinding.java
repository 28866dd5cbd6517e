/*
 * Binds the list_item_invoice layout: a ConstraintLayout root and seven required child views,
 * namely three TextViews, one ImageView and three plain Views. Both inflate overloads end in bind.
 * bind looks up the seven ids one by one in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id that was not found. The root is not exposed as a field,
 * so getRoot is the only way to reach it.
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

public final class ListItemInvoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView listItemInvoiceAmount;

    @NonNull
    public final ImageView listItemInvoiceDownloadButton;

    /**
     * Declared as plain View, so this field places no type requirement on the view with this id.
     * The same holds for the two other divider fields.
     */
    @NonNull
    public final View listItemInvoiceLargeBottomDivider;

    @NonNull
    public final TextView listItemInvoiceMonth;

    @NonNull
    public final TextView listItemInvoicePdfButton;

    @NonNull
    public final View listItemInvoiceSmallBottomDivider;

    @NonNull
    public final View listItemInvoiceSmallTopDivider;

    private ListItemInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView listItemInvoiceAmount,
            @NonNull ImageView listItemInvoiceDownloadButton, @NonNull View listItemInvoiceLargeBottomDivider,
            @NonNull TextView listItemInvoiceMonth, @NonNull TextView listItemInvoicePdfButton,
            @NonNull View listItemInvoiceSmallBottomDivider, @NonNull View listItemInvoiceSmallTopDivider) {
        this.rootView = rootView;
        this.listItemInvoiceAmount = listItemInvoiceAmount;
        this.listItemInvoiceDownloadButton = listItemInvoiceDownloadButton;
        this.listItemInvoiceLargeBottomDivider = listItemInvoiceLargeBottomDivider;
        this.listItemInvoiceMonth = listItemInvoiceMonth;
        this.listItemInvoicePdfButton = listItemInvoicePdfButton;
        this.listItemInvoiceSmallBottomDivider = listItemInvoiceSmallBottomDivider;
        this.listItemInvoiceSmallTopDivider = listItemInvoiceSmallTopDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params to the root. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.list_item_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemInvoiceBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so at a break it holds exactly the id whose
        // lookup came back null.
        int id;
        missingId: {
            // Lookups run in this order, and if several views are missing only the first one is
            // reported. For example, with both listItemInvoiceMonth and listItemInvoicePdfButton
            // absent, the message names listItemInvoiceMonth, because the break happens before the
            // PDF button is searched.
            id = R.id.listItemInvoiceAmount;
            TextView listItemInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (listItemInvoiceAmount == null) {
                break missingId;
            }

            id = R.id.listItemInvoiceDownloadButton;
            ImageView listItemInvoiceDownloadButton = ViewBindings.findChildViewById(rootView, id);
            if (listItemInvoiceDownloadButton == null) {
                break missingId;
            }

            id = R.id.listItemInvoiceLargeBottomDivider;
            View listItemInvoiceLargeBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (listItemInvoiceLargeBottomDivider == null) {
                break missingId;
            }

            id = R.id.listItemInvoiceMonth;
            TextView listItemInvoiceMonth = ViewBindings.findChildViewById(rootView, id);
            if (listItemInvoiceMonth == null) {
                break missingId;
            }

            id = R.id.listItemInvoicePdfButton;
            TextView listItemInvoicePdfButton = ViewBindings.findChildViewById(rootView, id);
            if (listItemInvoicePdfButton == null) {
                break missingId;
            }

            id = R.id.listItemInvoiceSmallBottomDivider;
            View listItemInvoiceSmallBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (listItemInvoiceSmallBottomDivider == null) {
                break missingId;
            }

            id = R.id.listItemInvoiceSmallTopDivider;
            View listItemInvoiceSmallTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (listItemInvoiceSmallTopDivider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all seven lookups succeed. A missing
            // child is therefore reported before a wrong root type could throw ClassCastException.
            return new ListItemInvoiceBinding((ConstraintLayout) rootView, listItemInvoiceAmount,
                    listItemInvoiceDownloadButton, listItemInvoiceLargeBottomDivider, listItemInvoiceMonth,
                    listItemInvoicePdfButton, listItemInvoiceSmallBottomDivider, listItemInvoiceSmallTopDivider);
        }
        // The numeric id becomes its package:type/entry name, and the exception message carries
        // that readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
