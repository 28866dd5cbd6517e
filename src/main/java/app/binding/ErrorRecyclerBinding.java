/*
 * Binds the fragment_error_recycler layout: inflate creates the tree, and bind finds a header
 * include, the ErrorPopupView, a RecyclerView, a message TextView and a footer include beneath the
 * root, returning them as public final fields. The two includes are wrapped in CardBinding and
 * ToolbarOnlyBinding; a missing view stops binding with an exception naming its id.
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

/**
 * Data bindings for {@link R.layout#fragment_error_recycler fragment_error_recycler.xml}
 **/
public final class ErrorRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Header include, located by the include_header id.
   */
  @NonNull
  public final CardBinding headerInclude;

  @NonNull
  public final ErrorPopupView errorPopup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  /**
   * Footer include, located by the toolbarInclude id rather than a footer-named id.
   */
  @NonNull
  public final ToolbarOnlyBinding footerInclude;

  private ErrorRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardBinding headerInclude, @NonNull ErrorPopupView errorPopup,
      @NonNull RecyclerView recyclerView, @NonNull TextView messageText,
      @NonNull ToolbarOnlyBinding footerInclude) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.errorPopup = errorPopup;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.footerInclude = footerInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added manually, so the method returns the layout root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_error_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup assigns the id first; a break leaves the id of the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.include_header;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so an error inside the header include is raised even
      // if later views are also missing.
      CardBinding binding_headerInclude = CardBinding.bind(headerInclude);

      id = R.id.errorPopup;
      ErrorPopupView errorPopup = ViewBindings.findChildViewById(rootView, id);
      if (errorPopup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      ToolbarOnlyBinding binding_footerInclude = ToolbarOnlyBinding.bind(footerInclude);

      // The cast requires the root to be a ConstraintLayout.
      return new ErrorRecyclerBinding((ConstraintLayout) rootView, binding_headerInclude,
          errorPopup, recyclerView, messageText, binding_footerInclude);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
