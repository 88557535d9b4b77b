/*
 * Declares the chained setters for configuring a CarouselNoSnap carousel row as an Epoxy model,
 * each returning the builder so calls chain in one expression. Its members match the gravity snap
 * builder one for one. There are four listener setters typed to CarouselNoSnapModel_ and
 * CarouselNoSnap, setters for fixed size, item width and prefetch count, three padding forms, the
 * child models, six id overloads and a span size callback.
 */
package com.valsatix.android.app.core.epoxy;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A programmatic way of building views for the given class. The generated code includes all props
 * for views using {@link CarouselNoSnap}.
 */
@EpoxyBuildScope
public interface CarouselNoSnapModelBuilder {

    CarouselNoSnapModelBuilder onBind(
            OnModelBoundListener<CarouselNoSnapModel_, CarouselNoSnap> listener
    );

    CarouselNoSnapModelBuilder onUnbind(
            OnModelUnboundListener<CarouselNoSnapModel_, CarouselNoSnap> listener
    );

    CarouselNoSnapModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener
    );

    CarouselNoSnapModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener
    );

    /**
     * Sets whether the rows within the carousel keep a fixed size.
     */
    CarouselNoSnapModelBuilder hasFixedSize(boolean hasFixedSize);

    CarouselNoSnapModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    CarouselNoSnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    /**
     * Padding can be given as a dimension resource, a number of dp or a Carousel.Padding object,
     * each through its own setter.
     */
    CarouselNoSnapModelBuilder paddingRes(@DimenRes int paddingRes);

    CarouselNoSnapModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

    CarouselNoSnapModelBuilder padding(@Nullable Carousel.Padding padding);

    /**
     * The list of child models must not be null, as the annotation states.
     */
    CarouselNoSnapModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    /**
     * These overloads build the model's identity from longs, character sequences or numbers, and
     * each returns the builder.
     */
    CarouselNoSnapModelBuilder id(long id);

    CarouselNoSnapModelBuilder id(long id1, long id2);

    CarouselNoSnapModelBuilder id(@Nullable CharSequence key);

    CarouselNoSnapModelBuilder id(@Nullable CharSequence key1, long id2);

    CarouselNoSnapModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    CarouselNoSnapModelBuilder id(@Nullable Number... keys);

    /**
     * Hands a span size callback to the EpoxyModel base class.
     */
    CarouselNoSnapModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );
}
