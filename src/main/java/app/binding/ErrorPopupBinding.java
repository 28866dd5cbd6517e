/*
 * Binds the dialog_error_popup layout to typed fields for its eight required views: two
 * ExternalButtons, the ErrorPopupView, a RecyclerView, three TextViews and one included layout
 * wrapped as ToolbarButtonBinding. inflate builds the tree and optionally attaches it to a parent,
 * then bind resolves every child by id in a fixed order and stops at the first one missing,
 * reporting it by resource name. Callers hold the binding and reach views through its public final
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;
import com.norbeto.presentation.ui.widgets.ExternalButton;

/**
 * Data bindings for {@link R.layout#dialog_error_popup dialog_error_popup.xml}
 **/
public final class ErrorPopupBinding implements ViewBinding {
  /**
   * Root of the inflated dialog tree, returned by getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExternalButton primaryButton;

  @NonNull
  public final ErrorPopupView errorPopup;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Binding for the included layout under summary_include; its own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarButtonBinding summaryInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ExternalButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  private ErrorPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExternalButton primaryButton, @NonNull ErrorPopupView errorPopup,
      @NonNull RecyclerView itemsList, @NonNull ToolbarButtonBinding summaryInclude,
      @NonNull TextView titleText, @NonNull ExternalButton secondaryButton,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.errorPopup = errorPopup;
    this.itemsList = itemsList;
    this.summaryInclude = summaryInclude;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the view is added manually
    // below so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_error_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; any break leaves it naming the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with several views missing only the first one here is
      // reported; for example, with both buttons absent the error names primary_button.
      id = R.id.primary_button;
      ExternalButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.error_popup;
      ErrorPopupView errorPopup = ViewBindings.findChildViewById(rootView, id);
      if (errorPopup == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.summary_include;
      View summaryInclude = ViewBindings.findChildViewById(rootView, id);
      if (summaryInclude == null) {
        break missingId;
      }
      // May throw from inside ToolbarButtonBinding.bind if the included layout lacks one of its
      // own views.
      ToolbarButtonBinding binding_summaryInclude = ToolbarButtonBinding.bind(summaryInclude);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ExternalButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ErrorPopupBinding((ConstraintLayout) rootView, primaryButton, errorPopup,
          itemsList, binding_summaryInclude, titleText, secondaryButton, subtitleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message carries the resource name of
    // the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
