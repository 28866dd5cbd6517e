/*
 * Binds the activity_webview layout to an included toolbar layout wrapped as ToolbarImageBinding,
 * an AdvancedWebView and an included layout wrapped as CardBinding. inflate creates the tree and
 * passes it to bind, which checks the three children in that order and throws naming the first one
 * not found.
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

import im.delight.android.webview.AdvancedWebView;

/**
 * Data bindings for {@link R.layout#activity_webview activity_webview.xml}
 **/
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included toolbar found by the toolbarInclude id; its views are reached through
   * ToolbarImageBinding.
   */
  @NonNull
  public final ToolbarImageBinding toolbarInclude;

  @NonNull
  public final AdvancedWebView webView;

  @NonNull
  public final CardBinding statusInclude;

  private WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarImageBinding toolbarInclude, @NonNull AdvancedWebView webView,
      @NonNull CardBinding statusInclude) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.webView = webView;
    this.statusInclude = statusInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout root; attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Binding the toolbar include may throw first if that layout lacks one of its own views.
      ToolbarImageBinding binding_toolbarInclude = ToolbarImageBinding.bind(toolbarInclude);

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.statusInclude;
      View statusInclude = ViewBindings.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }
      CardBinding binding_statusInclude = CardBinding.bind(statusInclude);

      // The cast requires a ConstraintLayout root.
      return new WebViewBinding((ConstraintLayout) rootView, binding_toolbarInclude, webView,
          binding_statusInclude);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
