/*
 * Binds list_item_search_result, a LinearLayout root with one title TextView. The inflate
 * overloads build the tree and pass it to bind, which finds the title by id and either returns a
 * binding or throws with the missing id's name.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ListItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemSearchTitle;

  private ListItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemSearchTitle) {
    this.rootView = rootView;
    this.listItemSearchTitle = listItemSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root rather than the
    // parent. The row is attached afterwards only on request.
    View root = inflater.inflate(R.layout.list_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_search_title;
      TextView listItemSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails with ClassCastException after the
      // title lookup succeeds.
      return new ListItemSearchResultBinding((LinearLayout) rootView, listItemSearchTitle);
    }
    // Reached only through break missingId, with id still set to the title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
