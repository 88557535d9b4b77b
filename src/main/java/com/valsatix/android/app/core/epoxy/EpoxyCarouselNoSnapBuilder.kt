/*
 * Gathers child models and carousel settings for a no-snap carousel model, serving both as the
 * collector that receives the children and as the model's builder interface. Each add appends to
 * one private list and pushes that list onto the wrapped model, and every other call is passed
 * straight to the model, so the model always reflects the latest call. The carouselNoSnapBuilder
 * extension runs a configuration block on this class and then adds the finished model to the outer
 * collector.
 */
package com.valsatix.android.app.core.epoxy

import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/**
 * The wrapped model is a new instance unless one is passed in, which lets the builder configure an
 * existing model; it is internal so the helper extension can read and add it.
 */
class EpoxyCarouselNoSnapBuilder(
    internal val carouselNoSnapModel: CarouselNoSnapModel_ = CarouselNoSnapModel_()
) : ModelCollector, CarouselNoSnapModelBuilder {

    /**
     * Children collected by add, kept in call order; the same list instance is handed to the model
     * on every add.
     */
    private val models = mutableListOf<EpoxyModel<*>>()

    /**
     * The model's children are set again on each call, so nothing more is needed after the last
     * add; a later add also replaces any list set earlier through models().
     */
    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        carouselNoSnapModel.models(models)
    }

    /**
     * This override and those below return the model's own result rather than this builder.
     */
    override fun hasFixedSize(hasFixedSize: Boolean): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.hasFixedSize(hasFixedSize)
    }

    // region DELEGATION

    override fun id(id: Long): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.id(id)
    }

    override fun id(id1: Long, id2: Long): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.id(id1, id2)
    }

    override fun id(key: CharSequence?): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.id(key)
    }

    override fun id(key: CharSequence?, id: Long): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.id(key, id)
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.id(key, *otherKeys)
    }

    override fun id(vararg ids: Number?): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.id(*ids)
    }

    override fun initialPrefetchItemCount(initialPrefetchItemCount: Int): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.initialPrefetchItemCount(initialPrefetchItemCount)
    }

    override fun models(models: List<EpoxyModel<*>>): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.models(models)
    }

    override fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.numViewsToShowOnScreen(numViewsToShowOnScreen)
    }

    override fun onBind(
        listener: OnModelBoundListener<CarouselNoSnapModel_, CarouselNoSnap>
    ): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.onBind(listener)
    }

    override fun onUnbind(
        listener: OnModelUnboundListener<CarouselNoSnapModel_, CarouselNoSnap>
    ): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.onUnbind(listener)
    }

    override fun onVisibilityChanged(
        listener: OnModelVisibilityChangedListener<CarouselNoSnapModel_, CarouselNoSnap>
    ): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.onVisibilityChanged(listener)
    }

    override fun onVisibilityStateChanged(
        listener: OnModelVisibilityStateChangedListener<CarouselNoSnapModel_, CarouselNoSnap>
    ): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.onVisibilityStateChanged(listener)
    }

    override fun padding(padding: Carousel.Padding?): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.padding(padding)
    }

    override fun paddingDp(@Dimension(unit = Dimension.DP) paddingDp: Int): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.paddingDp(paddingDp)
    }

    override fun paddingRes(@DimenRes paddingRes: Int): CarouselNoSnapModelBuilder? {
        return carouselNoSnapModel.paddingRes(paddingRes)
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): CarouselNoSnapModelBuilder {
        return carouselNoSnapModel.spanSizeOverride(spanSizeCallback)
    }

    //endregion
}
