/*
 * Binds the fragment_recycler_button layout, whose root is a LinearLayout, to an included layout
 * wrapped as ToolbarButtonBinding, a Button and a RecyclerView. inflate builds the tree and hands
 * it to bind, which checks each child by id in that order and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

/**
 * Data bindings for {@link R.layout#fragment_recycler_button fragment_recycler_button.xml}
 **/
public final class RecyclerButtonBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarButtonBinding includedItem;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarButtonBinding includedItem, @NonNull Button actionButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedItem = includedItem;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root view, not parent, comes back; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerButtonBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path knows which view was missing.
    int id;
    missingId: {
      id = R.id.included_item;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // Binding the include first means its internal failures surface before the button and list
      // are checked.
      ToolbarButtonBinding binding_includedItem = ToolbarButtonBinding.bind(includedItem);

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerButtonBinding((LinearLayout) rootView, binding_includedItem, actionButton,
          recyclerView);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
