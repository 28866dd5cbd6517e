/*
 * Binds an existing Toolbar view that must contain one ImageView, exposing the root both via
 * getRoot and the toolbar field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarImageBinding implements ViewBinding {
  private final Toolbar rootView;

  public final Toolbar toolbar;

  public final ImageView toolbarImage;

  private ToolbarImageBinding(Toolbar rootView, Toolbar toolbar, ImageView toolbarImage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static ToolbarImageBinding bind(View rootView) {
    // The cast comes first here, so a non-Toolbar root throws ClassCastException before the image
    // lookup, unlike ToolbarButtonBinding, which looks up a child first.
    Toolbar toolbar = (Toolbar) rootView;
    ImageView toolbarImage = ViewBindings.findChildViewById(rootView, 2131296889);
    if (toolbarImage == null) {
      String missingId = rootView.getResources().getResourceName(2131296889);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ToolbarImageBinding((Toolbar) rootView, toolbar, toolbarImage);
  }
}
