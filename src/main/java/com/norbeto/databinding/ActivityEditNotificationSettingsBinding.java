/*
 * Exposes the views of the activity_edit_notification_settings layout as final public fields: a
 * Button, an ErrorPopupView and a SpinnerView under a ConstraintLayout root. inflate creates the
 * layout and defers to bind. bind searches for each of the three ids in order and constructs the
 * binding only once all are present; otherwise it throws naming the first missing one.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.ui.widgets.ErrorPopupView;
import com.norbeto.ui.widgets.SpinnerView;

public final class ActivityEditNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editNotificationSettingsChangeBtn;

  @NonNull
  public final ErrorPopupView editNotificationSettingsError;

  @NonNull
  public final SpinnerView editNotificationSettingsLanguageInput;

  /**
   * Only bind calls this constructor, after confirming that each view argument is non-null.
   */
  private ActivityEditNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editNotificationSettingsChangeBtn,
      @NonNull ErrorPopupView editNotificationSettingsError,
      @NonNull SpinnerView editNotificationSettingsLanguageInput) {
    this.rootView = rootView;
    this.editNotificationSettingsChangeBtn = editNotificationSettingsChangeBtn;
    this.editNotificationSettingsError = editNotificationSettingsError;
    this.editNotificationSettingsLanguageInput = editNotificationSettingsLanguageInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout's own root; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_edit_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the change button is missing, the block is left at once and the error names
      // edit_notification_settings_change_btn, without searching for the other two.
      id = R.id.edit_notification_settings_change_btn;
      Button editNotificationSettingsChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationSettingsChangeBtn == null) {
        break missingId;
      }

      id = R.id.edit_notification_settings_error;
      ErrorPopupView editNotificationSettingsError = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationSettingsError == null) {
        break missingId;
      }

      id = R.id.edit_notification_settings_language_input;
      SpinnerView editNotificationSettingsLanguageInput = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationSettingsLanguageInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups passed.
      return new ActivityEditNotificationSettingsBinding((ConstraintLayout) rootView,
          editNotificationSettingsChangeBtn, editNotificationSettingsError,
          editNotificationSettingsLanguageInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
