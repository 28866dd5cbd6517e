/*
 * Binds the bad-debt screen: a ComposeView, an included loader, an included toolbar with a logo
 * and the root ConstraintLayout. Callers inflate through either overload or hand an inflated root
 * to bind. bind finds each id in turn and wraps both includes in their own bindings. It throws a
 * NullPointerException naming the first missing view rather than returning a partial binding.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ActivityBadDebtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView badDebtScreen;

  /**
   * The same object as the root, stored a second time under a public name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final WidgetLoaderBinding loader;

  /**
   * Binding of the included logo toolbar, built from the view found under toolbarWithLogo.
   */
  @NonNull
  public final LayoutToolbarLogoBinding toolbarWithLogo;

  private ActivityBadDebtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView badDebtScreen, @NonNull ConstraintLayout constraintLayout,
      @NonNull WidgetLoaderBinding loader, @NonNull LayoutToolbarLogoBinding toolbarWithLogo) {
    this.rootView = rootView;
    this.badDebtScreen = badDebtScreen;
    this.constraintLayout = constraintLayout;
    this.loader = loader;
    this.toolbarWithLogo = toolbarWithLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bad_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadDebtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.bad_debt_screen;
      ComposeView badDebtScreen = ViewBindings.findChildViewById(rootView, id);
      if (badDebtScreen == null) {
        break missingId;
      }

      // A cast, not a lookup: it leaves id untouched and throws ClassCastException for a root of
      // the wrong type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      id = R.id.toolbarWithLogo;
      View toolbarWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithLogo == null) {
        break missingId;
      }
      // Wrapping happens only after the include is found, so a missing toolbarWithLogo is reported
      // under its own id.
      LayoutToolbarLogoBinding binding_toolbarWithLogo = LayoutToolbarLogoBinding.bind(toolbarWithLogo);

      return new ActivityBadDebtBinding((ConstraintLayout) rootView, badDebtScreen, constraintLayout,
          binding_loader, binding_toolbarWithLogo);
    }
    // Lookup order is bad_debt_screen, loader, toolbarWithLogo; if the last two are missing, the
    // message ends in ":id/loader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
