/*
 * Declares the chaining calls for building a LoadingViewModel_: six id overloads, bind, unbind and
 * two visibility listeners, and a span-size override, each returning the builder so calls can be
 * chained.
 */
package com.valsatix.android.features.jobcards.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface LoadingViewModelBuilder {
  LoadingViewModelBuilder id(long id);

  LoadingViewModelBuilder id(long id1, long id2);

  LoadingViewModelBuilder id(@Nullable CharSequence key);

  LoadingViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * key2Args may be empty, so this overload also accepts a single key.
   */
  LoadingViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2Args);

  LoadingViewModelBuilder id(@Nullable Number... ids);

  LoadingViewModelBuilder onBind(OnModelBoundListener<LoadingViewModel_, LoadingView> listener);

  LoadingViewModelBuilder onUnbind(OnModelUnboundListener<LoadingViewModel_, LoadingView> listener);

  LoadingViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingViewModel_, LoadingView> listener);

  LoadingViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingViewModel_, LoadingView> listener);

  /**
   * Accepts a null callback.
   */
  LoadingViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
