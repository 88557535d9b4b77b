package com.valsatix.android.features.jobcards.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valsatix.android.features.jobcards.UiJobCardsListener;
import com.valsatix.android.pojos.jobcards.UiJobCard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate {@link CarouselJobCardViewModel_} instances.
 */
@EpoxyBuildScope
public interface CarouselJobCardViewModelBuilder {

  /**
   * Every id overload returns the builder, so calls chain. Two models with the same id are treated
   * by Epoxy as the same item.
   */
  CarouselJobCardViewModelBuilder id(long id);

  CarouselJobCardViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  CarouselJobCardViewModelBuilder id(long id1, long id2);

  CarouselJobCardViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1, long id2);

  CarouselJobCardViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1, @androidx.annotation.Nullable CharSequence... idN);

  CarouselJobCardViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Lambda for controlling the logic of {@link EpoxyModel#getSpanSize(int, int, int)}
   */
  CarouselJobCardViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param jobCard The {@link UiJobCard} to be displayed
   */
  CarouselJobCardViewModelBuilder jobCardModel(@NotNull UiJobCard jobCard);

  /**
   * @param clickListener The listener to process clicks on the job card.
   */
  CarouselJobCardViewModelBuilder clickListener(@Nullable UiJobCardsListener clickListener);

  /**
   * @param listener Callback for when the model is bound to a view.
   *
   *          The parameters for the callback are the model, the view it's bound to, and the position in the adapter.
   */
  CarouselJobCardViewModelBuilder onBind(OnModelBoundListener<CarouselJobCardViewModel_, CarouselJobCardView> listener);

  /**
   * @param listener Callback for when the model is unbound from a view.
   *
   *          The parameters for the callback are the model and the view it's unbound from.
   */
  CarouselJobCardViewModelBuilder onUnbind(OnModelUnboundListener<CarouselJobCardViewModel_, CarouselJobCardView> listener);

  /**
   * @param listener Callback for when the visible part of the model's view changes.
   */
  CarouselJobCardViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselJobCardViewModel_, CarouselJobCardView> listener);

  /**
   * @param listener Callback for when the visibility state of the model's view changes.
   */
  CarouselJobCardViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselJobCardViewModel_, CarouselJobCardView> listener);
}
