package com.valsatix.android.features.jobcards.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link CarouselLoadingViewModel_} instances.
 */
@EpoxyBuildScope
public interface CarouselLoadingViewModelBuilder {

  /**
   * Every id overload returns the builder. Models with equal ids are treated by Epoxy as the same
   * item.
   */
  CarouselLoadingViewModelBuilder id(long id);

  CarouselLoadingViewModelBuilder id(@Nullable CharSequence id);

  CarouselLoadingViewModelBuilder id(long id1, long id2);

  CarouselLoadingViewModelBuilder id(@Nullable CharSequence id1, long id2);

  CarouselLoadingViewModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... idN);

  CarouselLoadingViewModelBuilder id(@Nullable Number... ids);

  /**
   * Lambda for controlling the logic of {@link EpoxyModel#getSpanSize(int, int, int)}
   */
  CarouselLoadingViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param listener Callback for when the model is bound to a view.
   *
   *          The parameters for the callback are the model, the view it's bound to, and the position in the adapter.
   */
  CarouselLoadingViewModelBuilder onBind(OnModelBoundListener<CarouselLoadingViewModel_, CarouselLoadingView> listener);

  /**
   * @param listener Callback for when the model is unbound from a view.
   *
   *          The parameters for the callback are the model and the view it's unbound from.
   */
  CarouselLoadingViewModelBuilder onUnbind(OnModelUnboundListener<CarouselLoadingViewModel_, CarouselLoadingView> listener);

  /**
   * @param listener Callback for when the visible part of the model's view changes.
   */
  CarouselLoadingViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselLoadingViewModel_, CarouselLoadingView> listener);

  /**
   * @param listener Callback for when the visibility state of the model's view changes.
   */
  CarouselLoadingViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselLoadingViewModel_, CarouselLoadingView> listener);
}
