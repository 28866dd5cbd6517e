/*
 * Binds the time-block selection layout to typed fields so screen code can reach its lists,
 * arrows, panels, popup, button, toolbar and loader without repeated lookups. The inflate methods
 * create the root view and hand it to bind, which resolves every child by id in one fixed order.
 * The toolbar and loader sub-layouts are wrapped in their own binding classes before the private
 * constructor stores everything. A binding is therefore either complete, with all fields set, or
 * never created, because bind throws on the first missing id.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

/**
 * Created only through bind, since the constructor is private; fields are final and never
 * reassigned.
 */
public final class ActivityChooseTimeBlockBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout there; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView appointmentBlocksRecyclerView;

    @NonNull
    public final ImageView caretLeft;

    @NonNull
    public final ImageView caretRight;

    @NonNull
    public final ErrorPopupView chooseTimeBlockError;

    /**
     * A nested binding rather than a View, built from the view with id chooseTimeBlockToolbar; its
     * inner views are reached through it.
     */
    @NonNull
    public final LayoutNewToolbarBinding chooseTimeBlockToolbar;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final RecyclerView daysRecyclerView;

    @NonNull
    public final TextView fullDescription;

    @NonNull
    public final ImageView fullIcon;

    @NonNull
    public final TextView fullTitle;

    /**
     * fullTitle, fullDescription and fullIcon are looked up from the whole root, not from inside
     * this layout, so the binding does not record which container holds them.
     */
    @NonNull
    public final ConstraintLayout fullView;

    @NonNull
    public final WidgetLoaderBinding loaderLayout;

    @NonNull
    public final TextView monthTextView;

    @NonNull
    public final TextView storeClosedDescription;

    @NonNull
    public final ImageView storeClosedIcon;

    @NonNull
    public final TextView storeClosedTitle;

    @NonNull
    public final ConstraintLayout storeClosedView;

    /**
     * Plain field assignment; bind has already checked every argument for null.
     */
    private ActivityChooseTimeBlockBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView appointmentBlocksRecyclerView, @NonNull ImageView caretLeft,
            @NonNull ImageView caretRight, @NonNull ErrorPopupView chooseTimeBlockError,
            @NonNull LayoutNewToolbarBinding chooseTimeBlockToolbar, @NonNull Button continueButton,
            @NonNull RecyclerView daysRecyclerView, @NonNull TextView fullDescription, @NonNull ImageView fullIcon,
            @NonNull TextView fullTitle, @NonNull ConstraintLayout fullView, @NonNull WidgetLoaderBinding loaderLayout,
            @NonNull TextView monthTextView, @NonNull TextView storeClosedDescription,
            @NonNull ImageView storeClosedIcon, @NonNull TextView storeClosedTitle,
            @NonNull ConstraintLayout storeClosedView) {
        this.rootView = rootView;
        this.appointmentBlocksRecyclerView = appointmentBlocksRecyclerView;
        this.caretLeft = caretLeft;
        this.caretRight = caretRight;
        this.chooseTimeBlockError = chooseTimeBlockError;
        this.chooseTimeBlockToolbar = chooseTimeBlockToolbar;
        this.continueButton = continueButton;
        this.daysRecyclerView = daysRecyclerView;
        this.fullDescription = fullDescription;
        this.fullIcon = fullIcon;
        this.fullTitle = fullTitle;
        this.fullView = fullView;
        this.loaderLayout = loaderLayout;
        this.monthTextView = monthTextView;
        this.storeClosedDescription = storeClosedDescription;
        this.storeClosedIcon = storeClosedIcon;
        this.storeClosedTitle = storeClosedTitle;
        this.storeClosedView = storeClosedView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseTimeBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false mean the root is neither given a parent's layout params nor
        // attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseTimeBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; when attachToParent is true the code adds root
        // to parent itself, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_choose_time_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs seventeen lookups in the order below. The id variable is updated before each search, so
     * on a break it names the view that was missing and the lookups after it are skipped.
     */
    @NonNull
    public static ActivityChooseTimeBlockBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.appointmentBlocksRecyclerView;
            RecyclerView appointmentBlocksRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentBlocksRecyclerView == null) {
                break missingId;
            }

            id = R.id.caretLeft;
            ImageView caretLeft = ViewBindings.findChildViewById(rootView, id);
            if (caretLeft == null) {
                break missingId;
            }

            id = R.id.caretRight;
            ImageView caretRight = ViewBindings.findChildViewById(rootView, id);
            if (caretRight == null) {
                break missingId;
            }

            id = R.id.chooseTimeBlockError;
            ErrorPopupView chooseTimeBlockError = ViewBindings.findChildViewById(rootView, id);
            if (chooseTimeBlockError == null) {
                break missingId;
            }

            // Found as a plain View and wrapped only after the null check, so
            // LayoutNewToolbarBinding.bind never receives null from here.
            id = R.id.chooseTimeBlockToolbar;
            View chooseTimeBlockToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chooseTimeBlockToolbar == null) {
                break missingId;
            }
            LayoutNewToolbarBinding binding_chooseTimeBlockToolbar = LayoutNewToolbarBinding
                    .bind(chooseTimeBlockToolbar);

            // The field is continueButton but the resource id is continue_button, so a missing
            // button is reported under the snake-case name.
            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.daysRecyclerView;
            RecyclerView daysRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (daysRecyclerView == null) {
                break missingId;
            }

            id = R.id.fullDescription;
            TextView fullDescription = ViewBindings.findChildViewById(rootView, id);
            if (fullDescription == null) {
                break missingId;
            }

            id = R.id.fullIcon;
            ImageView fullIcon = ViewBindings.findChildViewById(rootView, id);
            if (fullIcon == null) {
                break missingId;
            }

            id = R.id.fullTitle;
            TextView fullTitle = ViewBindings.findChildViewById(rootView, id);
            if (fullTitle == null) {
                break missingId;
            }

            id = R.id.fullView;
            ConstraintLayout fullView = ViewBindings.findChildViewById(rootView, id);
            if (fullView == null) {
                break missingId;
            }

            // The loader view is null-checked and then wrapped by WidgetLoaderBinding.bind, the
            // second nested binding built in this method.
            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            WidgetLoaderBinding binding_loaderLayout = WidgetLoaderBinding.bind(loaderLayout);

            id = R.id.monthTextView;
            TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
            if (monthTextView == null) {
                break missingId;
            }

            id = R.id.storeClosedDescription;
            TextView storeClosedDescription = ViewBindings.findChildViewById(rootView, id);
            if (storeClosedDescription == null) {
                break missingId;
            }

            id = R.id.storeClosedIcon;
            ImageView storeClosedIcon = ViewBindings.findChildViewById(rootView, id);
            if (storeClosedIcon == null) {
                break missingId;
            }

            id = R.id.storeClosedTitle;
            TextView storeClosedTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeClosedTitle == null) {
                break missingId;
            }

            // Last lookup. Example: if only storeClosedView is missing, all sixteen earlier
            // lookups ran and both nested bindings were already built before the failure is
            // reported with this id.
            id = R.id.storeClosedView;
            ConstraintLayout storeClosedView = ViewBindings.findChildViewById(rootView, id);
            if (storeClosedView == null) {
                break missingId;
            }

            // Only reached with every lookup non-null; the cast fails with a ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityChooseTimeBlockBinding((LinearLayout) rootView, appointmentBlocksRecyclerView,
                    caretLeft, caretRight, chooseTimeBlockError, binding_chooseTimeBlockToolbar, continueButton,
                    daysRecyclerView, fullDescription, fullIcon, fullTitle, fullView, binding_loaderLayout,
                    monthTextView, storeClosedDescription, storeClosedIcon, storeClosedTitle, storeClosedView);
        }
        // Converts the failing id to its resource name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException whose message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
