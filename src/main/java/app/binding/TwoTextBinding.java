/*
 * Binds a ConstraintLayout containing two required TextViews. inflate turns a layout resource into
 * a view tree, optionally adds it to parent, and passes the root to bind. bind resolves firstText
 * then secondText by ID and throws on the first one missing, so a returned binding always has
 * both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  private TwoTextBinding(ConstraintLayout rootView, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled outside inflate so the returned View is always the inflated root,
    // never the parent; true with a null parent fails at addView.
    View root = inflater.inflate(2131492926, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoTextBinding bind(View rootView) {
    // If both views are missing, only firstText's resource name appears in the exception.
    TextView firstText = ViewBindings.findChildViewById(rootView, 2131296664);
    if (firstText == null) {
      String missingId = rootView.getResources().getResourceName(2131296664);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView secondText = ViewBindings.findChildViewById(rootView, 2131296665);
    if (secondText == null) {
      String missingId = rootView.getResources().getResourceName(2131296665);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TwoTextBinding((ConstraintLayout) rootView, firstText, secondText);
  }
}
