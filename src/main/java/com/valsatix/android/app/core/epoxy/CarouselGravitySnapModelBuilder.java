/*
 * Declares the chained setters a caller uses to configure a CarouselGravitySnap carousel row
 * inside an Epoxy build scope; CarouselGravitySnapModel_ implements them. Each setter returns the
 * builder, so a whole row is described in one expression. In that implementation,
 * numViewsToShowOnScreen and initialPrefetchItemCount replace each other. The three padding
 * setters also replace one another, so the last call in each group decides what is bound.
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
 * for views using EpoxyModelClass.
 */
@EpoxyBuildScope
public interface CarouselGravitySnapModelBuilder {

    /**
     * Listener types name both the model and the view, so callbacks receive the concrete
     * CarouselGravitySnapModel_ and CarouselGravitySnap rather than base types.
     */
    CarouselGravitySnapModelBuilder onBind(
            OnModelBoundListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener
    );

    CarouselGravitySnapModelBuilder onUnbind(
            OnModelUnboundListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener
    );

    CarouselGravitySnapModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener
    );

    CarouselGravitySnapModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener
    );

    CarouselGravitySnapModelBuilder hasFixedSize(boolean hasFixedSize);

    CarouselGravitySnapModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    CarouselGravitySnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    CarouselGravitySnapModelBuilder paddingRes(@DimenRes int paddingRes);

    /**
     * The value is a count of density-independent pixels; the implementation's default, when no
     * padding form is chosen, is -1.
     */
    CarouselGravitySnapModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

    CarouselGravitySnapModelBuilder padding(@Nullable Carousel.Padding padding);

    /**
     * Required: the implementation throws IllegalArgumentException for null and throws
     * IllegalStateException from addTo if this was never called.
     */
    CarouselGravitySnapModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    /**
     * These overloads build the model's identity from longs, character sequences or numbers; each
     * one returns the builder so chaining continues.
     */
    CarouselGravitySnapModelBuilder id(long id);

    CarouselGravitySnapModelBuilder id(long id1, long id2);

    CarouselGravitySnapModelBuilder id(@Nullable CharSequence key);

    CarouselGravitySnapModelBuilder id(@Nullable CharSequence key1, long id2);

    CarouselGravitySnapModelBuilder id(
            @Nullable CharSequence key1,
            @Nullable CharSequence... key2
    );

    CarouselGravitySnapModelBuilder id(@Nullable Number... keys);

    /**
     * Hands a span size callback to the EpoxyModel base class.
     */
    CarouselGravitySnapModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );
}
