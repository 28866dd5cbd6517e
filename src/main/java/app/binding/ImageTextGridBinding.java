/*
 * Binds a ConstraintLayout grid of four ImageViews and three TextViews. inflate builds the tree
 * from a layout resource, adds it to the parent on request, and delegates to bind. bind looks each
 * child up by resource ID in a fixed order, throwing a NullPointerException naming the first
 * absent view, and only then casts the root and constructs the binding. Every field of a returned
 * binding is therefore non-null and final, and all of them point into the one inflated tree.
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

public final class ImageTextGridBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView item1Photo;

  public final ImageView item1Photo2;

  public final ImageView item2Photo;

  public final ImageView item2Photo2;

  public final TextView item4DisabledText;

  public final TextView item4Text;

  public final TextView priceTextView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ImageTextGridBinding(ConstraintLayout rootView, ImageView item1Photo,
      ImageView item1Photo2, ImageView item2Photo, ImageView item2Photo2, TextView item4DisabledText,
      TextView item4Text, TextView priceTextView) {
    this.rootView = rootView;
    this.item1Photo = item1Photo;
    this.item1Photo2 = item1Photo2;
    this.item2Photo = item2Photo;
    this.item2Photo2 = item2Photo2;
    this.item4DisabledText = item4DisabledText;
    this.item4Text = item4Text;
    this.priceTextView = priceTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflate call returns the inflated root rather than the parent because attachToParent is
    // false there; the manual addView then attaches it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(2131492939, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextGridBinding bind(View rootView) {
    // Lookups run in field order: if both item1Photo and priceTextView are missing, the message
    // names item1Photo's resource and the later IDs are never checked.
    ImageView item1Photo = ViewBindings.findChildViewById(rootView, 2131296545);
    if (item1Photo == null) {
      // getResourceName maps the ID back to its entry name for the message; it runs only on the
      // failure path, so a successful bind does no resource-name work.
      String missingId = rootView.getResources().getResourceName(2131296545);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView item1Photo2 = ViewBindings.findChildViewById(rootView, 2131296549);
    if (item1Photo2 == null) {
      String missingId = rootView.getResources().getResourceName(2131296549);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView item2Photo = ViewBindings.findChildViewById(rootView, 2131296550);
    if (item2Photo == null) {
      String missingId = rootView.getResources().getResourceName(2131296550);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView item2Photo2 = ViewBindings.findChildViewById(rootView, 2131296551);
    if (item2Photo2 == null) {
      String missingId = rootView.getResources().getResourceName(2131296551);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Both item4 text views are required, not alternatives: a layout that contains only one of
    // them fails at its check.
    TextView item4DisabledText = ViewBindings.findChildViewById(rootView, 2131296552);
    if (item4DisabledText == null) {
      String missingId = rootView.getResources().getResourceName(2131296552);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView item4Text = ViewBindings.findChildViewById(rootView, 2131296553);
    if (item4Text == null) {
      String missingId = rootView.getResources().getResourceName(2131296553);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView priceTextView = ViewBindings.findChildViewById(rootView, 2131296554);
    if (priceTextView == null) {
      String missingId = rootView.getResources().getResourceName(2131296554);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is cast only here, after all seven lookups; a root of another type throws
    // ClassCastException even when every child was found.
    return new ImageTextGridBinding((ConstraintLayout) rootView, item1Photo, item1Photo2, item2Photo,
        item2Photo2, item4DisabledText, item4Text, priceTextView);
  }
}
