/*
 * Binds R.layout.layout_home_pending_delivery, exposing two greeting texts, a signup location
 * text, two AppCompatTextView information texts and a HomeButtons widget. inflate builds the tree
 * and passes the root to bind, which finds the six children by id in order, then constructs the
 * holder or throws for the first id it could not find. Callers read the views through the final
 * fields and attach or place the card through getRoot.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.ui.widgets.HomeButtons;

public final class LayoutHomePendingDeliveryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view with this id must be an
     * AppCompatTextView or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final AppCompatTextView contactInformationText;

    @NonNull
    public final TextView greetingSubtitleText;

    @NonNull
    public final TextView greetingTitleText;

    /**
     * HomeButtons comes from com.norbeto.ui.widgets; bind requires it like any other child, and
     * the view under this id must be of that class.
     */
    @NonNull
    public final HomeButtons homeButtonsPendingDelivery;

    @NonNull
    public final TextView signupLocationText;

    @NonNull
    public final AppCompatTextView subscriptionStartInformationText;

    private LayoutHomePendingDeliveryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView contactInformationText,
            @NonNull TextView greetingSubtitleText, @NonNull TextView greetingTitleText,
            @NonNull HomeButtons homeButtonsPendingDelivery,
            @NonNull TextView signupLocationText,
            @NonNull AppCompatTextView subscriptionStartInformationText) {
        this.rootView = rootView;
        this.contactInformationText = contactInformationText;
        this.greetingSubtitleText = greetingSubtitleText;
        this.greetingTitleText = greetingTitleText;
        this.homeButtonsPendingDelivery = homeButtonsPendingDelivery;
        this.signupLocationText = signupLocationText;
        this.subscriptionStartInformationText = subscriptionStartInformationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePendingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePendingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; with true LayoutInflater would return
        // the parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.layout_home_pending_delivery, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePendingDeliveryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search so that a break leaves it pointing at the absent view; e.g.
        // a layout without homeButtonsPendingDelivery exits with id equal to
        // R.id.homeButtonsPendingDelivery, and the signup and start-information lookups are
        // skipped.
        missingId: {
            id = R.id.contactInformationText;
            AppCompatTextView contactInformationText = ViewBindings.findChildViewById(rootView, id);
            if (contactInformationText == null) {
                break missingId;
            }

            id = R.id.greetingSubtitleText;
            TextView greetingSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (greetingSubtitleText == null) {
                break missingId;
            }

            id = R.id.greetingTitleText;
            TextView greetingTitleText = ViewBindings.findChildViewById(rootView, id);
            if (greetingTitleText == null) {
                break missingId;
            }

            id = R.id.homeButtonsPendingDelivery;
            HomeButtons homeButtonsPendingDelivery = ViewBindings.findChildViewById(rootView, id);
            if (homeButtonsPendingDelivery == null) {
                break missingId;
            }

            id = R.id.signupLocationText;
            TextView signupLocationText = ViewBindings.findChildViewById(rootView, id);
            if (signupLocationText == null) {
                break missingId;
            }

            id = R.id.subscriptionStartInformationText;
            AppCompatTextView subscriptionStartInformationText = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStartInformationText == null) {
                break missingId;
            }

            // All six lookups succeeded here; a root that is not a ConstraintLayout still fails at
            // this cast with ClassCastException.
            return new LayoutHomePendingDeliveryBinding((ConstraintLayout) rootView,
                    contactInformationText, greetingSubtitleText, greetingTitleText,
                    homeButtonsPendingDelivery, signupLocationText,
                    subscriptionStartInformationText);
        }
        // getResourceName converts the failing integer id into its resource name so the exception
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
