/*
 * Binds the fragment_search layout, which has a LinearLayout root, to typed non-null references
 * for its expanded and collapsed search bars, the keyword and location text fields with their
 * clear buttons and suggestion lists, the recent-searches section, the results list and the
 * HappySadComposeView. inflate inflates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind finds each required view by id in a fixed order and either builds the binding
 * with all of them or throws, naming the first id it could not find, so every field of a returned
 * binding is non-null. The private constructor keeps bind the only place instances are made.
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
import com.valsatix.android.features.happysad.HappySadComposeView;

/**
 * Fields are public and final and set once in the constructor; only the root is private and
 * reached through getRoot.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final HappySadComposeView happySadComposeView;

  @NonNull
  public final ImageButton keywordClear;

  /**
   * Plain EditText references; the binding attaches no listeners or text watchers, so callers wire
   * up text handling themselves.
   */
  @NonNull
  public final EditText keywordEditText;

  /**
   * The binding sets no adapter or layout manager on any of its RecyclerViews; those come from the
   * layout or from callers.
   */
  @NonNull
  public final RecyclerView keywordSuggestionList;

  /**
   * keywordClear and locationClear are separate ImageButtons that this class does not link to
   * either EditText, so any clearing behaviour lives in callers.
   */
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

  /**
   * Unlike the other lists, this one is a RecyclerView subclass from the Epoxy library.
   */
  @NonNull
  public final EpoxyRecyclerView searchResultsList;

  @NonNull
  public final ImageButton upButton;

  /**
   * Private, and called only from bind after every argument has passed its null check.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collapsedSearchBar,
      @NonNull ConstraintLayout collapsedSearchBarContainer,
      @NonNull TextView collapsedSearchText, @NonNull ImageButton collapsedUpButton,
      @NonNull View divider, @NonNull HappySadComposeView happySadComposeView,
      @NonNull ImageButton keywordClear, @NonNull EditText keywordEditText,
      @NonNull RecyclerView keywordSuggestionList, @NonNull ImageButton locationClear,
      @NonNull EditText locationEditText, @NonNull RecyclerView locationSuggestionList,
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
    this.happySadComposeView = happySadComposeView;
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

  /**
   * Returns the root as a LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose subtree holds all the required ids, such as a root
   * inflated elsewhere from fragment_search.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Checks begin with collapsedSearchBar and end with upButton; if, say, keywordEditText is
      // missing, the views before it have been found, id holds R.id.keywordEditText, and the later
      // views are never looked up.
      id = R.id.collapsedSearchBar;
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

      // This id is snake_case while its neighbours are camelCase; each R.id constant must match
      // the layout's id exactly as written.
      id = R.id.happy_sad_compose_view;
      HappySadComposeView happySadComposeView = ViewBindings.findChildViewById(rootView, id);
      if (happySadComposeView == null) {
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
      EpoxyRecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.upButton;
      ImageButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, collapsedSearchBar,
          collapsedSearchBarContainer, collapsedSearchText, collapsedUpButton, divider,
          happySadComposeView, keywordClear, keywordEditText, keywordSuggestionList, locationClear,
          locationEditText, locationSuggestionList, recentSearchesContainer,
          recentSearchesHeaderText, recentSearchesList, searchBar, searchResultsContainer,
          searchResultsList, upButton);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads surface this NullPointerException when the layout lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
