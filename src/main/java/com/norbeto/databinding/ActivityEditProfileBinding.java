/*
 * Binds the edit-profile address form to typed fields covering its address inputs, country
 * spinner, submit button, error popup, toolbar and loader. Both inflate methods inflate the layout
 * and call bind. bind finds each child by id in a fixed order, wraps the toolbar and loader in
 * their own binding classes, and reuses the root itself for one field. Only then does it build the
 * object through the private constructor. If any required id is missing, bind throws and no
 * binding is created.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;
import com.norbeto.presentation.ui.widgets.InputView;
import com.norbeto.presentation.ui.widgets.SpinnerView;

/**
 * Only bind creates instances, so callers can rely on every field being non-null.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button editProfileChangeBtn;

    @NonNull
    public final InputView editProfileCityInput;

    @NonNull
    public final SpinnerView editProfileCountryInput;

    @NonNull
    public final ErrorPopupView editProfileError;

    @NonNull
    public final InputView editProfileHouseNumberInput;

    @NonNull
    public final InputView editProfileHouseNumberSuffixInput;

    @NonNull
    public final InputView editProfileStreetInput;

    /**
     * Nested binding built from the toolbar view; the toolbar's inner views are reached through
     * it.
     */
    @NonNull
    public final LayoutNewToolbarBinding editProfileToolbarLayout;

    @NonNull
    public final InputView editProfileZipCodeInput;

    /**
     * Not looked up by id: bind sets it to the root view itself, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout linearLayout2;

    @NonNull
    public final WidgetLoaderBinding loaderLayout;

    private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button editProfileChangeBtn,
            @NonNull InputView editProfileCityInput, @NonNull SpinnerView editProfileCountryInput,
            @NonNull ErrorPopupView editProfileError, @NonNull InputView editProfileHouseNumberInput,
            @NonNull InputView editProfileHouseNumberSuffixInput, @NonNull InputView editProfileStreetInput,
            @NonNull LayoutNewToolbarBinding editProfileToolbarLayout, @NonNull InputView editProfileZipCodeInput,
            @NonNull ConstraintLayout linearLayout2, @NonNull WidgetLoaderBinding loaderLayout) {
        this.rootView = rootView;
        this.editProfileChangeBtn = editProfileChangeBtn;
        this.editProfileCityInput = editProfileCityInput;
        this.editProfileCountryInput = editProfileCountryInput;
        this.editProfileError = editProfileError;
        this.editProfileHouseNumberInput = editProfileHouseNumberInput;
        this.editProfileHouseNumberSuffixInput = editProfileHouseNumberSuffixInput;
        this.editProfileStreetInput = editProfileStreetInput;
        this.editProfileToolbarLayout = editProfileToolbarLayout;
        this.editProfileZipCodeInput = editProfileZipCodeInput;
        this.linearLayout2 = linearLayout2;
        this.loaderLayout = loaderLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; when attachToParent is true the root is added
        // to parent by hand, which then must be non-null.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs ten id lookups in the order below, updating id before each one. On the first null
     * result it breaks out, so the error reports that id and no later view is searched. Example:
     * if editProfileStreetInput is missing, six lookups succeed and the seventh breaks with id set
     * to R.id.editProfileStreetInput.
     */
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.editProfileChangeBtn;
            Button editProfileChangeBtn = ViewBindings.findChildViewById(rootView, id);
            if (editProfileChangeBtn == null) {
                break missingId;
            }

            id = R.id.editProfileCityInput;
            InputView editProfileCityInput = ViewBindings.findChildViewById(rootView, id);
            if (editProfileCityInput == null) {
                break missingId;
            }

            id = R.id.editProfileCountryInput;
            SpinnerView editProfileCountryInput = ViewBindings.findChildViewById(rootView, id);
            if (editProfileCountryInput == null) {
                break missingId;
            }

            id = R.id.editProfileError;
            ErrorPopupView editProfileError = ViewBindings.findChildViewById(rootView, id);
            if (editProfileError == null) {
                break missingId;
            }

            id = R.id.editProfileHouseNumberInput;
            InputView editProfileHouseNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (editProfileHouseNumberInput == null) {
                break missingId;
            }

            id = R.id.editProfileHouseNumberSuffixInput;
            InputView editProfileHouseNumberSuffixInput = ViewBindings.findChildViewById(rootView, id);
            if (editProfileHouseNumberSuffixInput == null) {
                break missingId;
            }

            id = R.id.editProfileStreetInput;
            InputView editProfileStreetInput = ViewBindings.findChildViewById(rootView, id);
            if (editProfileStreetInput == null) {
                break missingId;
            }

            id = R.id.editProfileToolbarLayout;
            View editProfileToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (editProfileToolbarLayout == null) {
                break missingId;
            }
            LayoutNewToolbarBinding binding_editProfileToolbarLayout = LayoutNewToolbarBinding
                    .bind(editProfileToolbarLayout);

            id = R.id.editProfileZipCodeInput;
            InputView editProfileZipCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (editProfileZipCodeInput == null) {
                break missingId;
            }

            // Cast from the root rather than searched for, so this step cannot break out; a root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

            // The loader is found under loader_layout, null-checked, then wrapped by
            // WidgetLoaderBinding.bind.
            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            WidgetLoaderBinding binding_loaderLayout = WidgetLoaderBinding.bind(loaderLayout);

            // rootView is passed twice, once as the root and once as linearLayout2, both as the
            // same ConstraintLayout.
            return new ActivityEditProfileBinding((ConstraintLayout) rootView, editProfileChangeBtn,
                    editProfileCityInput, editProfileCountryInput, editProfileError, editProfileHouseNumberInput,
                    editProfileHouseNumberSuffixInput, editProfileStreetInput, binding_editProfileToolbarLayout,
                    editProfileZipCodeInput, linearLayout2, binding_loaderLayout);
        }
        // Turns the failing numeric id into its resource name for the exception message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
