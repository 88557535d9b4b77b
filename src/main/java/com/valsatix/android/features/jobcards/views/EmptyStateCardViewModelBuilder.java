/*
 * Declares the chained setup calls for an empty-state card in an Epoxy-built list. Each method
 * returns the same builder, so one chain can set the card's id, an optional span override, its
 * data (search params, list type and empty-list reason), an action callback and its lifecycle
 * listeners. The listeners are typed to EmptyStateCardViewModel_ and EmptyStateCardView, which
 * ties the builder to that model and view pair.
 */
package com.valsatix.android.features.jobcards.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valsatix.android.pojos.SearchParams;
import com.valsatix.android.pojos.jobcards.EmptyListReason;
import com.valsatix.android.pojos.jobcards.JobsListType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Marks the builder for Kotlin DSL scoping, so code inside a nested model lambda cannot call the
 * outer builder's methods implicitly.
 */
@EpoxyBuildScope
public interface EmptyStateCardViewModelBuilder {

    /**
     * Each id overload reduces its arguments to one model id. Epoxy uses that id to match models
     * across rebuilds, so ids must be unique among the models in one build.
     */
    EmptyStateCardViewModelBuilder id(long id);

    EmptyStateCardViewModelBuilder id(long id1, long id2);

    EmptyStateCardViewModelBuilder id(
            @androidx.annotation.Nullable @Nullable CharSequence id);

    EmptyStateCardViewModelBuilder id(
            @androidx.annotation.Nullable @Nullable CharSequence id, long id2);

    EmptyStateCardViewModelBuilder id(
            @androidx.annotation.Nullable @Nullable CharSequence id,
            @androidx.annotation.Nullable @Nullable CharSequence... otherIds);

    EmptyStateCardViewModelBuilder id(@androidx.annotation.Nullable @Nullable Number... ids);

    EmptyStateCardViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    EmptyStateCardViewModelBuilder searchParams(@Nullable SearchParams searchParams);

    EmptyStateCardViewModelBuilder jobsListType(@Nullable JobsListType jobsListType);

    EmptyStateCardViewModelBuilder emptyListReason(@Nullable EmptyListReason emptyListReason);

    /**
     * Takes a no-argument Kotlin lambda, which Java callers run through invoke() and which returns
     * Unit; null is accepted.
     */
    EmptyStateCardViewModelBuilder onActionClick(@Nullable Function0<Unit> onActionClick);

    EmptyStateCardViewModelBuilder onBind(
            OnModelBoundListener<EmptyStateCardViewModel_, EmptyStateCardView> onModelBoundListener);

    EmptyStateCardViewModelBuilder onUnbind(
            OnModelUnboundListener<EmptyStateCardViewModel_, EmptyStateCardView> onModelUnboundListener);

    EmptyStateCardViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EmptyStateCardViewModel_, EmptyStateCardView> onModelVisibilityStateChangedListener);

    /**
     * Visibility callbacks fire only while an EpoxyVisibilityTracker is attached to the
     * RecyclerView.
     */
    EmptyStateCardViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EmptyStateCardViewModel_, EmptyStateCardView> onModelVisibilityChangedListener);
}
