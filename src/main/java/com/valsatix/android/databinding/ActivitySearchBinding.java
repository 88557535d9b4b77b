/*
 * Holds typed references to the nineteen views of the activity_search layout so callers can use
 * them without their own id lookups. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from bind called directly on a root inflated elsewhere.
 * bind looks up each child by id in a fixed order. It either builds the holder with all of them or
 * throws an exception naming the first id it could not find. Every field is final and set once in
 * the private constructor, so an instance stays tied to the one view tree it was bound from.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valsatix.android.R;
import com.valsatix.android.features.happysad.HappySadView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind never calls the
   * constructor while any lookup has returned null.
   */
  @NonNull
  public final LinearLayout collapsedSearchBar;

  @NonNull
  public final ConstraintLayout collapsedSearchBarContainer;

  @NonNull
  public final TextView collapsedSearchText;

  @NonNull
  public final ImageButton collapsedUpButton;

  @NonNull
  public final View divider;

  @NonNull
  public final HappySadView happySadView;

  @NonNull
  public final ImageButton keywordClear;

  @NonNull
  public final EditText keywordEditText;

  @NonNull
  public final RecyclerView keywordSuggestionList;

  @NonNull
  public final ImageButton locationClear;

  @NonNull
  public final EditText locationEditText;

  @NonNull
  public final RecyclerView locationSuggestionList;

  @NonNull
  public final LinearLayout recentSearchesContainer;

  @NonNull
  public final TextView recentSearchesHeaderText;

  @NonNull
  public final RecyclerView recentSearchesList;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final LinearLayout searchResultsContainer;

  @NonNull
  public final EpoxyRecyclerView searchResultsList;

  @NonNull
  public final ImageButton upButton;

  /**
   * Private, so bind is the only path to an instance and its all-views-found check cannot be
   * skipped.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collapsedSearchBar,
      @NonNull ConstraintLayout collapsedSearchBarContainer,
      @NonNull TextView collapsedSearchText, @NonNull ImageButton collapsedUpButton,
      @NonNull View divider, @NonNull HappySadView happySadView, @NonNull ImageButton keywordClear,
      @NonNull EditText keywordEditText, @NonNull RecyclerView keywordSuggestionList,
      @NonNull ImageButton locationClear, @NonNull EditText locationEditText,
      @NonNull RecyclerView locationSuggestionList,
      @NonNull LinearLayout recentSearchesContainer,
      @NonNull TextView recentSearchesHeaderText, @NonNull RecyclerView recentSearchesList,
      @NonNull ConstraintLayout searchBar, @NonNull LinearLayout searchResultsContainer,
      @NonNull EpoxyRecyclerView searchResultsList, @NonNull ImageButton upButton) {
    this.rootView = rootView;
    this.collapsedSearchBar = collapsedSearchBar;
    this.collapsedSearchBarContainer = collapsedSearchBarContainer;
    this.collapsedSearchText = collapsedSearchText;
    this.collapsedUpButton = collapsedUpButton;
    this.divider = divider;
    this.happySadView = happySadView;
    this.keywordClear = keywordClear;
    this.keywordEditText = keywordEditText;
    this.keywordSuggestionList = keywordSuggestionList;
    this.locationClear = locationClear;
    this.locationEditText = locationEditText;
    this.locationSuggestionList = locationSuggestionList;
    this.recentSearchesContainer = recentSearchesContainer;
    this.recentSearchesHeaderText = recentSearchesHeaderText;
    this.recentSearchesList = recentSearchesList;
    this.searchBar = searchBar;
    this.searchResultsContainer = searchResultsContainer;
    this.searchResultsList = searchResultsList;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind. For an instance from inflate, this is the inflated
    // layout root, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere. The caller must place it, for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and the inflater returns the layout's own root, which bind needs for its cast and
    // its child search.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // With attachToParent true the parent is dereferenced here, so a non-null parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes after the
    // root has already been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both keywordClear and
    // upButton were absent, only keywordClear would appear in the message.
    missingId: {
      id = R.id.collapsedSearchBar;
      // Assigning the generic result to a typed local casts it. A view that has the right id but a
      // different class fails here with ClassCastException, not through the missing-id path.
      LinearLayout collapsedSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSearchBar == null) {
        break missingId;
      }

      id = R.id.collapsedSearchBarContainer;
      ConstraintLayout collapsedSearchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSearchBarContainer == null) {
        break missingId;
      }

      id = R.id.collapsedSearchText;
      TextView collapsedSearchText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSearchText == null) {
        break missingId;
      }

      id = R.id.collapsedUpButton;
      ImageButton collapsedUpButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsedUpButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.happySadView;
      // HappySadView is looked up like any other child, so the layout must contain a view of that
      // class under this id for binding to succeed.
      HappySadView happySadView = ViewBindings.findChildViewById(rootView, id);
      if (happySadView == null) {
        break missingId;
      }

      id = R.id.keywordClear;
      ImageButton keywordClear = ViewBindings.findChildViewById(rootView, id);
      if (keywordClear == null) {
        break missingId;
      }

      id = R.id.keywordEditText;
      EditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (keywordEditText == null) {
        break missingId;
      }

      id = R.id.keywordSuggestionList;
      RecyclerView keywordSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (keywordSuggestionList == null) {
        break missingId;
      }

      id = R.id.locationClear;
      ImageButton locationClear = ViewBindings.findChildViewById(rootView, id);
      if (locationClear == null) {
        break missingId;
      }

      id = R.id.locationEditText;
      EditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.locationSuggestionList;
      RecyclerView locationSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (locationSuggestionList == null) {
        break missingId;
      }

      id = R.id.recentSearchesContainer;
      LinearLayout recentSearchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesContainer == null) {
        break missingId;
      }

      id = R.id.recentSearchesHeaderText;
      TextView recentSearchesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesHeaderText == null) {
        break missingId;
      }

      id = R.id.recentSearchesList;
      RecyclerView recentSearchesList = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesList == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchResultsContainer;
      LinearLayout searchResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsContainer == null) {
        break missingId;
      }

      id = R.id.searchResultsList;
      // The stored type is EpoxyRecyclerView, not plain RecyclerView like the other three lists,
      // so the layout's view with this id must be that class or a subclass of it.
      EpoxyRecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.upButton;
      ImageButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root must itself be a LinearLayout,
      // or this cast throws even though every child was found.
      return new ActivitySearchBinding((LinearLayout) rootView, collapsedSearchBar,
          collapsedSearchBarContainer, collapsedSearchText, collapsedUpButton, divider,
          happySadView, keywordClear, keywordEditText, keywordSuggestionList, locationClear,
          locationEditText, locationSuggestionList, recentSearchesContainer,
          recentSearchesHeaderText, recentSearchesList, searchBar, searchResultsContainer,
          searchResultsList, upButton);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // yields the package:type/entry form, so a missing upButton gives a message ending in
    // ":id/upButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
