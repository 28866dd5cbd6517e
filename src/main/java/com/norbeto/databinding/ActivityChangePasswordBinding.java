/*
 * Wraps the change-password layout so callers get typed references to its views instead of
 * repeated id lookups. Both inflate methods build the view tree and then call bind; a caller
 * holding an already inflated root can call bind directly. bind finds each required child by id in
 * a fixed order and wraps the toolbar and loader sub-layouts in their own binding objects. It then
 * passes everything to the private constructor, so a binding exists only when every view was
 * found. All fields are final and set once, so the object holds no other state.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;
import com.norbeto.presentation.ui.widgets.InputView;
import com.norbeto.presentation.ui.widgets.PasswordRequirementView;

/**
 * Instances come only from bind, because the constructor is private, so each public field is
 * non-null from creation.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * The same object bind received, narrowed to LinearLayout by the cast in bind; a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button changePasswordBtn;

    @NonNull
    public final InputView changePasswordConfirmPasswordInput;

    @NonNull
    public final PasswordRequirementView changePasswordDigitRequirement;

    @NonNull
    public final ErrorPopupView changePasswordError;

    @NonNull
    public final PasswordRequirementView changePasswordMinimumLengthRequirement;

    @NonNull
    public final InputView changePasswordNewPasswordInput;

    @NonNull
    public final InputView changePasswordOldPasswordInput;

    @NonNull
    public final TextView changePasswordRequirementTitle;

    @NonNull
    public final PasswordRequirementView changePasswordSpecialCharRequirement;

    /**
     * Holds the nested binding built from the toolbar view, not the view itself; the toolbar's own
     * children are reached through it.
     */
    @NonNull
    public final LayoutNewToolbarBinding changePasswordToolbarLayout;

    @NonNull
    public final PasswordRequirementView changePasswordUpperLowerCaseRequirement;

    /**
     * Nested binding for the loader sub-layout, found under the resource id loader_layout rather
     * than a camel-case id.
     */
    @NonNull
    public final WidgetLoaderBinding loaderLayout;

    /**
     * Only stores its arguments; every lookup and null check has already happened in bind.
     */
    private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button changePasswordBtn,
            @NonNull InputView changePasswordConfirmPasswordInput,
            @NonNull PasswordRequirementView changePasswordDigitRequirement,
            @NonNull ErrorPopupView changePasswordError,
            @NonNull PasswordRequirementView changePasswordMinimumLengthRequirement,
            @NonNull InputView changePasswordNewPasswordInput, @NonNull InputView changePasswordOldPasswordInput,
            @NonNull TextView changePasswordRequirementTitle,
            @NonNull PasswordRequirementView changePasswordSpecialCharRequirement,
            @NonNull LayoutNewToolbarBinding changePasswordToolbarLayout,
            @NonNull PasswordRequirementView changePasswordUpperLowerCaseRequirement,
            @NonNull WidgetLoaderBinding loaderLayout) {
        this.rootView = rootView;
        this.changePasswordBtn = changePasswordBtn;
        this.changePasswordConfirmPasswordInput = changePasswordConfirmPasswordInput;
        this.changePasswordDigitRequirement = changePasswordDigitRequirement;
        this.changePasswordError = changePasswordError;
        this.changePasswordMinimumLengthRequirement = changePasswordMinimumLengthRequirement;
        this.changePasswordNewPasswordInput = changePasswordNewPasswordInput;
        this.changePasswordOldPasswordInput = changePasswordOldPasswordInput;
        this.changePasswordRequirementTitle = changePasswordRequirementTitle;
        this.changePasswordSpecialCharRequirement = changePasswordSpecialCharRequirement;
        this.changePasswordToolbarLayout = changePasswordToolbarLayout;
        this.changePasswordUpperLowerCaseRequirement = changePasswordUpperLowerCaseRequirement;
        this.loaderLayout = loaderLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and false
        // keeps it detached, so the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, so parent only
        // supplies layout params here and attaching is done by hand below. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same checks as a direct bind call, so a layout missing a required id fails here
        // even if the root was already added to parent.
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so when a view is missing, id still holds the id that
     * failed. Example: if changePasswordError is absent, the first three lookups succeed, the
     * fourth breaks out with id equal to R.id.changePasswordError, and the views after it are
     * never searched.
     */
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.changePasswordBtn;
            Button changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordBtn == null) {
                break missingId;
            }

            id = R.id.changePasswordConfirmPasswordInput;
            InputView changePasswordConfirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordConfirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.changePasswordDigitRequirement;
            PasswordRequirementView changePasswordDigitRequirement = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordDigitRequirement == null) {
                break missingId;
            }

            id = R.id.changePasswordError;
            ErrorPopupView changePasswordError = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordError == null) {
                break missingId;
            }

            id = R.id.changePasswordMinimumLengthRequirement;
            PasswordRequirementView changePasswordMinimumLengthRequirement = ViewBindings.findChildViewById(rootView,
                    id);
            if (changePasswordMinimumLengthRequirement == null) {
                break missingId;
            }

            id = R.id.changePasswordNewPasswordInput;
            InputView changePasswordNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordNewPasswordInput == null) {
                break missingId;
            }

            id = R.id.changePasswordOldPasswordInput;
            InputView changePasswordOldPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordOldPasswordInput == null) {
                break missingId;
            }

            id = R.id.changePasswordRequirementTitle;
            TextView changePasswordRequirementTitle = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordRequirementTitle == null) {
                break missingId;
            }

            id = R.id.changePasswordSpecialCharRequirement;
            PasswordRequirementView changePasswordSpecialCharRequirement = ViewBindings.findChildViewById(rootView,
                    id);
            if (changePasswordSpecialCharRequirement == null) {
                break missingId;
            }

            // The toolbar is fetched as a plain View and wrapped by LayoutNewToolbarBinding.bind
            // only after the null check, so that call never gets null from here.
            id = R.id.changePasswordToolbarLayout;
            View changePasswordToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordToolbarLayout == null) {
                break missingId;
            }
            LayoutNewToolbarBinding binding_changePasswordToolbarLayout = LayoutNewToolbarBinding
                    .bind(changePasswordToolbarLayout);

            id = R.id.changePasswordUpperLowerCaseRequirement;
            PasswordRequirementView changePasswordUpperLowerCaseRequirement = ViewBindings.findChildViewById(rootView,
                    id);
            if (changePasswordUpperLowerCaseRequirement == null) {
                break missingId;
            }

            // Same pattern as the toolbar: the found View is null-checked, then wrapped by
            // WidgetLoaderBinding.bind before the constructor call.
            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            WidgetLoaderBinding binding_loaderLayout = WidgetLoaderBinding.bind(loaderLayout);

            // Reached only when all twelve lookups succeeded; the cast of rootView to LinearLayout
            // throws if the root has another type.
            return new ActivityChangePasswordBinding((LinearLayout) rootView, changePasswordBtn,
                    changePasswordConfirmPasswordInput, changePasswordDigitRequirement, changePasswordError,
                    changePasswordMinimumLengthRequirement, changePasswordNewPasswordInput,
                    changePasswordOldPasswordInput, changePasswordRequirementTitle,
                    changePasswordSpecialCharRequirement, binding_changePasswordToolbarLayout,
                    changePasswordUpperLowerCaseRequirement, binding_loaderLayout);
        }
        // getResourceName turns the failing int id into a name of the form package:type/entry, so
        // the message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the failing id's name, at
        // bind time rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
