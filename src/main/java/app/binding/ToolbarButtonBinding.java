/*
 * Binds a Toolbar root that must contain an ImageButton and a title TextView, each found by
 * resource ID. The root is exposed both through getRoot and as the toolbar field, which hold the
 * same object. There is no inflate method, so callers supply an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarButtonBinding implements ViewBinding {
  private final Toolbar rootView;

  public final ImageButton button;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  private ToolbarButtonBinding(Toolbar rootView, ImageButton button, Toolbar toolbar,
      TextView toolbarTitle) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static ToolbarButtonBinding bind(View rootView) {
    // The button is checked before the root is cast, so a missing button is reported even when the
    // root is not a Toolbar.
    ImageButton button = ViewBindings.findChildViewById(rootView, 2131296349);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(2131296349);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A non-Toolbar root that does contain the button throws ClassCastException here, before the
    // title lookup.
    Toolbar toolbar = (Toolbar) rootView;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, 2131296854);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(2131296854);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ToolbarButtonBinding((Toolbar) rootView, button, toolbar, toolbarTitle);
  }
}
