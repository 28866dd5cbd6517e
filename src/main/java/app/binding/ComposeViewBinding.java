/*
 * Binds the fragment_compose_view layout to typed fields: inflate creates the view tree and hands
 * it to bind, which looks up each required child by id, wraps the two included layouts in their
 * own bindings, and throws if any child is absent. The root ConstraintLayout serves both as
 * getRoot() and as contentLayout.
 */
package app.binding;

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

/**
 * Data bindings for {@link R.layout#fragment_compose_view fragment_compose_view.xml}
 **/
public final class ComposeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Wraps the included view found under the include_header id, so its children are reached through
   * CardBinding's fields.
   */
  @NonNull
  public final CardBinding headerInclude;

  @NonNull
  public final ToolbarOnlyBinding footerInclude;

  private ComposeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardBinding headerInclude,
      @NonNull ToolbarOnlyBinding footerInclude) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent must be non-null when attachToParent is true, since it is dereferenced to add the view.
   */
  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so the root rather than parent comes back for bind.
    View root = inflater.inflate(R.layout.fragment_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeViewBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of the block, it holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches only beneath rootView, not rootView itself, and returns null
      // when nothing matches.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root layout doubles as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.include_header;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Binding the include may itself throw if one of its own required views is absent.
      CardBinding binding_headerInclude = CardBinding.bind(headerInclude);

      id = R.id.footer_include;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      ToolbarOnlyBinding binding_footerInclude = ToolbarOnlyBinding.bind(footerInclude);

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ComposeViewBinding((ConstraintLayout) rootView, composeView, contentLayout,
          binding_headerInclude, binding_footerInclude);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
