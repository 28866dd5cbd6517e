/*
 * Binds the fragment_error_with_button layout, whose only required child is one included layout
 * wrapped as CardBinding and exposed as contentInclude; bind throws naming the id when it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

/**
 * Data bindings for {@link R.layout#fragment_error_with_button fragment_error_with_button.xml}
 **/
public final class IncludeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the include_header id.
   */
  @NonNull
  public final CardBinding contentInclude;

  private IncludeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardBinding contentInclude) {
    this.rootView = rootView;
    this.contentInclude = contentInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached below when requested, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_error_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_header;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // Throws from CardBinding.bind if the included layout lacks a view it requires.
      CardBinding binding_contentInclude = CardBinding.bind(contentInclude);

      return new IncludeContentBinding((ConstraintLayout) rootView, binding_contentInclude);
    }
    // Reached only when the include lookup failed, so id is still include_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
