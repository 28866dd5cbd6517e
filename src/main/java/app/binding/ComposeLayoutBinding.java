/*
 * Binds a ConstraintLayout root that must contain one ComposeView child. inflate builds the view
 * tree from a layout resource and hands it to bind, which looks the child up by ID and fails fast
 * if it is absent, so every returned binding holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final ComposeView obbeRaActionCellView;

  private ComposeLayoutBinding(ConstraintLayout rootView, ConstraintLayout layout,
      ComposeView obbeRaActionCellView) {
    this.rootView = rootView;
    this.layout = layout;
    this.obbeRaActionCellView = obbeRaActionCellView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root doubles as the layout field, so both refer to the same object.
   */
  public static ComposeLayoutBinding bind(View rootView) {
    ConstraintLayout layout = (ConstraintLayout) rootView;
    ComposeView obbeRaActionCellView = ViewBindings.findChildViewById(rootView, 2131296873);
    if (obbeRaActionCellView == null) {
      // getResourceName turns the numeric ID into its resource entry name so the exception message
      // names the missing view.
      String missingId = rootView.getResources().getResourceName(2131296873);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ComposeLayoutBinding((ConstraintLayout) rootView, layout, obbeRaActionCellView);
  }

  public static ComposeLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static ComposeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view manually, so parent only supplies
    // layout params and bind receives the inflated root; passing true requires a non-null parent.
    View root = inflater.inflate(2131492900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
