/*
 * Binds the fragment_video_pager layout, rooted at a ConstraintLayout, to ten required children: a
 * nested ConstraintLayout, two TextViews, two Buttons, a CustomViewPager, a ScalableVideoView, a
 * MaterialCardView, a LinearLayout and an included layout wrapped as CardBinding. inflate builds
 * the tree and passes it to bind, which resolves each child by id in a fixed order, stops at the
 * first absent one and throws with its resource name. On success all references are stored in
 * public final fields for callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbeto.R;
import com.yqritc.scalablevideoview.ScalableVideoView;
import com.norbeto.presentation.ui.common.CustomViewPager;

/**
 * Data bindings for {@link R.layout#fragment_video_pager fragment_video_pager.xml}
 **/
public final class VideoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by the content_layout id, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * Found by the video_primary_button id; secondaryButton likewise comes from
   * video_secondary_button.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final ScalableVideoView videoView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Wraps the include found under statusInclude; its own children are reached through CardBinding.
   */
  @NonNull
  public final CardBinding statusInclude;

  private VideoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull CustomViewPager viewPager, @NonNull ScalableVideoView videoView,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout videoLayout,
      @NonNull TextView titleText, @NonNull CardBinding statusInclude) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.viewPager = viewPager;
    this.videoView = videoView;
    this.cardView = cardView;
    this.videoLayout = videoLayout;
    this.titleText = titleText;
    this.statusInclude = statusInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this returns the layout root; the optional add below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPagerBinding bind(@NonNull View rootView) {
    // Updated before each of the ten lookups; a break leaves it naming the first missing view, so
    // with the pager and video view both absent it holds viewPager.
    int id;
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches rootView's descendants and returns null when none matches,
      // which routes to the failure path.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.video_primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.video_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.videoView;
      ScalableVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.statusInclude;
      View statusInclude = ViewBindings.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }
      // Last step before construction; throws from CardBinding.bind if the include lacks one of
      // its required views.
      CardBinding binding_statusInclude = CardBinding.bind(statusInclude);

      // The root must be a ConstraintLayout or the cast throws.
      return new VideoPagerBinding((ConstraintLayout) rootView, contentLayout, descriptionText,
          primaryButton, secondaryButton, viewPager, videoView, cardView, videoLayout, titleText,
          binding_statusInclude);
    }
    // Builds the NullPointerException message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
