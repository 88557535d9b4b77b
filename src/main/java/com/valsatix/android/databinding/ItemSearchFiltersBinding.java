/*
 * Wraps the item_search_filters layout, whose root view is itself a FilterBar, so bind has no
 * children to look up and only casts the root. The inflate overloads inflate the layout and pass
 * that root to bind.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsatix.android.R;
import com.valsatix.android.features.search.filter.FilterBar;

public final class ItemSearchFiltersBinding implements ViewBinding {
  @NonNull
  private final FilterBar rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast view for both
   * arguments.
   */
  @NonNull
  public final FilterBar filterBar;

  private ItemSearchFiltersBinding(@NonNull FilterBar rootView, @NonNull FilterBar filterBar) {
    this.rootView = rootView;
    this.filterBar = filterBar;
  }

  @Override
  @NonNull
  public FilterBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params only; attaching waits for the explicit addView.
    View root = inflater.inflate(R.layout.item_search_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFiltersBinding bind(@NonNull View rootView) {
    // With no id lookups there is no other step to reject a null root: casting null succeeds and
    // would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    FilterBar filterBar = (FilterBar) rootView;

    return new ItemSearchFiltersBinding((FilterBar) rootView, filterBar);
  }
}
