/*
 * Binds a ConstraintLayout holding two ImageViews and one TextView. inflate creates the tree from
 * a layout resource, optionally adds it to the parent, then calls bind, which resolves each child
 * by ID in field order and throws on the first one missing. Callers get either a complete binding
 * or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView photo1;

  public final ImageView photo2;

  public final TextView textView;

  private ImageTextBinding(ConstraintLayout rootView, ImageView photo1, ImageView photo2,
      TextView textView) {
    this.rootView = rootView;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, while attaching is
    // done separately below, so the value handed to bind is always the inflated root rather than
    // the parent.
    View root = inflater.inflate(2131492940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextBinding bind(View rootView) {
    // findChildViewById searches the root's descendants; a view with the right ID but another type
    // surfaces as ClassCastException at this assignment rather than at the null check.
    ImageView photo1 = ViewBindings.findChildViewById(rootView, 2131296546);
    if (photo1 == null) {
      String missingId = rootView.getResources().getResourceName(2131296546);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView photo2 = ViewBindings.findChildViewById(rootView, 2131296547);
    if (photo2 == null) {
      String missingId = rootView.getResources().getResourceName(2131296547);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView textView = ViewBindings.findChildViewById(rootView, 2131296548);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(2131296548);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs only after all lookups succeed, so a non-ConstraintLayout root with the
    // right children still fails here.
    return new ImageTextBinding((ConstraintLayout) rootView, photo1, photo2, textView);
  }
}
