/*
 * Binds a ConstraintLayout containing a single required TextView. inflate creates the view from a
 * layout resource, attaches it to the parent when asked, and passes the inflated root to bind,
 * which finds the text view by ID and throws if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView resultLabel;

  private TextLayoutBinding(ConstraintLayout rootView, TextView resultLabel) {
    this.rootView = rootView;
    this.resultLabel = resultLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from that container without attaching
    // it yet.
    View root = inflater.inflate(2131492924, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout lacking the text view fails with a NullPointerException whose message carries the
   * resource name of the expected ID.
   */
  public static TextLayoutBinding bind(View rootView) {
    TextView resultLabel = ViewBindings.findChildViewById(rootView, 2131296368);
    if (resultLabel == null) {
      String missingId = rootView.getResources().getResourceName(2131296368);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TextLayoutBinding((ConstraintLayout) rootView, resultLabel);
  }
}
