/*
 * Binds the layout_home_card_asset layout: a ConstraintLayout root with one ImageView and one
 * TextView. inflate creates the tree and delegates to bind, which finds both views or throws
 * naming the first missing id. The private constructor only stores the results.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class LayoutHomeCardAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assetCardBikeImage;

  @NonNull
  public final TextView assetCardBikeNameTextView;

  private LayoutHomeCardAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assetCardBikeImage, @NonNull TextView assetCardBikeNameTextView) {
    this.rootView = rootView;
    this.assetCardBikeImage = assetCardBikeImage;
    this.assetCardBikeNameTextView = assetCardBikeNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCardAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCardAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false gives the root correct layout params without
    // adding it, leaving the caller to add it later; true adds it immediately.
    View root = inflater.inflate(R.layout.layout_home_card_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCardAssetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // assetCardBikeImage is checked before assetCardBikeNameTextView, so if both are missing the
      // image id is reported.
      id = R.id.assetCardBikeImage;
      ImageView assetCardBikeImage = ViewBindings.findChildViewById(rootView, id);
      if (assetCardBikeImage == null) {
        break missingId;
      }

      id = R.id.assetCardBikeNameTextView;
      TextView assetCardBikeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (assetCardBikeNameTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; both children are non-null by this point.
      return new LayoutHomeCardAssetBinding((ConstraintLayout) rootView, assetCardBikeImage,
          assetCardBikeNameTextView);
    }
    // Looks up the resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
