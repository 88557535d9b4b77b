/*
 * Declares the chained setup calls for one job card in an Epoxy-built list, with each method
 * returning the builder. The card's data comes from a required UiJobCard, and user actions go to
 * an optional UiJobCardsListener. The bind and visibility listeners are typed to JobCardViewModel_
 * and JobCardView.
 */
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

@EpoxyBuildScope
public interface JobCardViewModelBuilder {

    JobCardViewModelBuilder id(long id);

    JobCardViewModelBuilder id(long id1, long id2);

    JobCardViewModelBuilder id(
            @androidx.annotation.Nullable @Nullable CharSequence id);

    JobCardViewModelBuilder id(
            @androidx.annotation.Nullable @Nullable CharSequence id, long id2);

    JobCardViewModelBuilder id(
            @androidx.annotation.Nullable @Nullable CharSequence id,
            @androidx.annotation.Nullable @Nullable CharSequence... otherIds);

    JobCardViewModelBuilder id(@androidx.annotation.Nullable @Nullable Number... ids);

    /**
     * The callback returns the number of grid spans this card takes up; null keeps the default
     * span.
     */
    JobCardViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    JobCardViewModelBuilder jobCardModel(@NotNull UiJobCard jobCardModel);

    JobCardViewModelBuilder clickListener(@Nullable UiJobCardsListener clickListener);

    /**
     * onBind and onUnbind fire as the card view is bound to and released from a RecyclerView
     * position, and each receives both the model and the view.
     */
    JobCardViewModelBuilder onBind(
            OnModelBoundListener<JobCardViewModel_, JobCardView> onModelBoundListener);

    JobCardViewModelBuilder onUnbind(
            OnModelUnboundListener<JobCardViewModel_, JobCardView> onModelUnboundListener);

    JobCardViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<JobCardViewModel_, JobCardView> onModelVisibilityStateChangedListener);

    JobCardViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<JobCardViewModel_, JobCardView> onModelVisibilityChangedListener);
}
