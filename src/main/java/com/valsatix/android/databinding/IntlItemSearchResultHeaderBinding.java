/*
 * Turns the intl_item_search_result_header layout into an object holding its LinearLayout root, an
 * IntlFilterBar, a nested LinearLayout and two text views. inflate builds the tree and calls bind,
 * which finds the four children by ID in order and constructs the binding only when all are
 * present. Fields are final and set once by the private constructor.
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
import com.valsatix.android.international.features.searchresults.filters.IntlFilterBar;

public final class IntlItemSearchResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IntlFilterBar filterBar;

  /**
   * A LinearLayout child distinct from the root, reached through its own ID; its type must match
   * the layout or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final TextView noResultsSubheader;

  @NonNull
  public final TextView numResultsText;

  private IntlItemSearchResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IntlFilterBar filterBar, @NonNull LinearLayout noResultsContainer,
      @NonNull TextView noResultsSubheader, @NonNull TextView numResultsText) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.noResultsContainer = noResultsContainer;
    this.noResultsSubheader = noResultsSubheader;
    this.numResultsText = numResultsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlItemSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false passed to inflate makes it return the layout root rather than parent; if
   * attachToParent is true, the root is then added to parent, which must be non-null.
   */
  @NonNull
  public static IntlItemSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intl_item_search_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntlItemSearchResultHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of lookups decides which ID the error names; missing both noResultsContainer and
    // numResultsText reports noResultsContainer.
    missingId: {
      id = R.id.filterBar;
      IntlFilterBar filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.noResultsContainer;
      LinearLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }

      id = R.id.noResultsSubheader;
      TextView noResultsSubheader = ViewBindings.findChildViewById(rootView, id);
      if (noResultsSubheader == null) {
        break missingId;
      }

      id = R.id.numResultsText;
      TextView numResultsText = ViewBindings.findChildViewById(rootView, id);
      if (numResultsText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, separate from noResultsContainer, or this cast
      // throws ClassCastException.
      return new IntlItemSearchResultHeaderBinding((LinearLayout) rootView, filterBar,
          noResultsContainer, noResultsSubheader, numResultsText);
    }
    // Reached only after a break, with id holding the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
