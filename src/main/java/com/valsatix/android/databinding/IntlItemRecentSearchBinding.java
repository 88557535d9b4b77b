/*
 * Turns the intl_item_recent_search layout into an object with its LinearLayout root and one
 * TextView. inflate builds the tree and calls bind, which fetches recentSearchText by ID and
 * throws with its resource name if it is absent.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;

public final class IntlItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recentSearchText;

  private IntlItemRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recentSearchText) {
    this.rootView = rootView;
    this.recentSearchText = recentSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always asked not to attach, so it returns the LinearLayout root bind needs; with
   * attachToParent true the root is added afterwards and parent must be non-null.
   */
  @NonNull
  public static IntlItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intl_item_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntlItemRecentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With only one required child, any break here means recentSearchText itself is missing.
    missingId: {
      id = R.id.recentSearchText;
      TextView recentSearchText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new IntlItemRecentSearchBinding((LinearLayout) rootView, recentSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
