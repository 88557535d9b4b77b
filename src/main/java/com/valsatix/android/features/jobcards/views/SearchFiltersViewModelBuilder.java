/*
 * Declares the chaining calls for building a SearchFiltersViewModel_. It offers the same id,
 * lifecycle-listener and span-size calls as the other builders, plus searchParams and listener,
 * which take a SearchParams and a UiJobCardsListener. Every method returns the builder so calls
 * can be chained.
 */
package com.valsatix.android.features.jobcards.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valsatix.android.features.jobcards.UiJobCardsListener;
import com.valsatix.android.pojos.SearchParams;

@EpoxyBuildScope
public interface SearchFiltersViewModelBuilder {
  /**
   * The id overloads match those of the other builders, so a filter row can be keyed by a number,
   * a string or both.
   */
  SearchFiltersViewModelBuilder id(long id);

  SearchFiltersViewModelBuilder id(long id1, long id2);

  SearchFiltersViewModelBuilder id(@Nullable CharSequence key);

  SearchFiltersViewModelBuilder id(@Nullable CharSequence key, long id);

  SearchFiltersViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2Args);

  SearchFiltersViewModelBuilder id(@Nullable Number... ids);

  /**
   * The listener receives the concrete model and view types.
   */
  SearchFiltersViewModelBuilder onBind(
      OnModelBoundListener<SearchFiltersViewModel_, SearchFiltersView> listener);

  SearchFiltersViewModelBuilder onUnbind(
      OnModelUnboundListener<SearchFiltersViewModel_, SearchFiltersView> listener);

  SearchFiltersViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchFiltersViewModel_, SearchFiltersView> listener);

  SearchFiltersViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchFiltersViewModel_, SearchFiltersView> listener);

  /**
   * Marked nullable, so null is an accepted value.
   */
  SearchFiltersViewModelBuilder searchParams(@org.jetbrains.annotations.Nullable SearchParams searchParams);

  /**
   * Takes the same UiJobCardsListener type that the job card rows take, and it may be null.
   */
  SearchFiltersViewModelBuilder listener(@org.jetbrains.annotations.Nullable UiJobCardsListener listener);

  /**
   * Accepts a null callback.
   */
  SearchFiltersViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
