/*
 * Wraps a form screen layout rooted in a ConstraintLayout, exposing the FragmentContainerView that
 * hosts the form fragment and an ErrorPopupView. Both inflate overloads delegate to bind, which
 * checks the two ids in order before building the binding.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

public final class ActivityUsabillaFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ErrorPopupView usabillaFormError;

  private ActivityUsabillaFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ErrorPopupView usabillaFormError) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.usabillaFormError = usabillaFormError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsabillaFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsabillaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the view is returned unattached, then adds it by hand
    // only when asked; a null parent together with true fails at addView.
    View root = inflater.inflate(R.layout.activity_usabilla_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsabillaFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // fragment_container_view is looked up before usabilla_form_error, so if both are absent the
    // exception names only the container.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.usabilla_form_error;
      ErrorPopupView usabillaFormError = ViewBindings.findChildViewById(rootView, id);
      if (usabillaFormError == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, even though both
      // children were found.
      return new ActivityUsabillaFormBinding((ConstraintLayout) rootView, fragmentContainerView,
          usabillaFormError);
    }
    // getResourceName turns the integer id left by the failed lookup into a package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
