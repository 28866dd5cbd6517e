/*
 * Wraps a view that must itself be a Toolbar, with no children to look up; getRoot and the toolbar
 * field return the same object.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarOnlyBinding implements ViewBinding {
  private final Toolbar rootView;

  public final Toolbar toolbar;

  private ToolbarOnlyBinding(Toolbar rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Null throws NullPointerException with message rootView; any other non-Toolbar view fails the
   * cast.
   */
  public static ToolbarOnlyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar toolbar = (Toolbar) rootView;
    return new ToolbarOnlyBinding((Toolbar) rootView, toolbar);
  }
}
