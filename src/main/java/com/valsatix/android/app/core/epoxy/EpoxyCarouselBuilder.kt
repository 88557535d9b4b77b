/*
 * Wraps a CarouselModel_ so a carousel can be filled inside a DSL block. As a ModelCollector it
 * receives each child model through add(), and as a CarouselModelBuilder it takes the carousel's
 * settings. Children and settings both end up on carouselModel, which holds everything the builder
 * was given once the block has run.
 */
package com.valsatix.android.app.core.epoxy

import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModelBuilder
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/**
 * Lets Epoxy's own snapping carousel be built with the Epoxy DSL. Child models added inside the
 * block are collected into the wrapped model. Every other setter forwards to that model.
 */
class EpoxyCarouselBuilder(
    internal val carouselModel: CarouselModel_ = CarouselModel_()
) : ModelCollector, CarouselModelBuilder {

    /**
     * Every child added so far, in call order. Only add() appends to it, so a call to models()
     * leaves this list unchanged.
     */
    private val models = mutableListOf<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        // The full list collected so far is handed over on every add, so the carousel's children
        // always match all adds, in order.
        carouselModel.models(models)
    }

    override fun hasFixedSize(hasFixedSize: Boolean): CarouselModelBuilder? {
        // Tells the carousel's RecyclerView that child changes don't change its size, so it can
        // skip re-measuring.
        return carouselModel.hasFixedSize(hasFixedSize)
    }

    // region DELEGATION

    override fun id(id: Long): CarouselModelBuilder {
        // Each setter returns the wrapped model, not this builder, so chained calls go straight to
        // the model. The effect is the same, since the setters here only forward.
        return carouselModel.id(id)
    }

    override fun id(id1: Long, id2: Long): CarouselModelBuilder {
        return carouselModel.id(id1, id2)
    }

    override fun id(key: CharSequence?): CarouselModelBuilder {
        // Epoxy hashes the key to a numeric id, so equal keys give equal ids.
        return carouselModel.id(key)
    }

    override fun id(key: CharSequence?, id: Long): CarouselModelBuilder {
        return carouselModel.id(key, id)
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CarouselModelBuilder {
        return carouselModel.id(key, *otherKeys)
    }

    override fun id(vararg ids: Number?): CarouselModelBuilder {
        return carouselModel.id(*ids)
    }

    override fun initialPrefetchItemCount(initialPrefetchItemCount: Int): CarouselModelBuilder? {
        // How many children the carousel's layout manager prefetches when the carousel is about to
        // come on screen.
        return carouselModel.initialPrefetchItemCount(initialPrefetchItemCount)
    }

    /**
     * This replaces the children outright. Any later add() resets them to the internally collected
     * list, dropping what was passed here.
     */
    override fun models(models: List<EpoxyModel<*>>): CarouselModelBuilder {
        return carouselModel.models(models)
    }

    override fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): CarouselModelBuilder {
        // A fractional count is allowed: 2.5 sizes the children so that two and a half fit across
        // the carousel.
        return carouselModel.numViewsToShowOnScreen(numViewsToShowOnScreen)
    }

    override fun onBind(
        listener: OnModelBoundListener<CarouselModel_, Carousel>
    ): CarouselModelBuilder? {
        // The listener runs each time the model is bound to a Carousel view.
        return carouselModel.onBind(listener)
    }

    override fun onUnbind(
        listener: OnModelUnboundListener<CarouselModel_, Carousel>
    ): CarouselModelBuilder? {
        return carouselModel.onUnbind(listener)
    }

    override fun onVisibilityChanged(
        listener: OnModelVisibilityChangedListener<CarouselModel_, Carousel>
    ): CarouselModelBuilder? {
        // Visibility callbacks fire only when an EpoxyVisibilityTracker is attached to the
        // RecyclerView.
        return carouselModel.onVisibilityChanged(listener)
    }

    override fun onVisibilityStateChanged(
        listener: OnModelVisibilityStateChangedListener<CarouselModel_, Carousel>
    ): CarouselModelBuilder? {
        return carouselModel.onVisibilityStateChanged(listener)
    }

    override fun padding(padding: Carousel.Padding?): CarouselModelBuilder? {
        return carouselModel.padding(padding)
    }

    override fun paddingDp(@Dimension(unit = Dimension.DP) paddingDp: Int): CarouselModelBuilder? {
        // paddingDp is in dp, paddingRes names a dimension resource, and padding takes a
        // Carousel.Padding object.
        return carouselModel.paddingDp(paddingDp)
    }

    override fun paddingRes(@DimenRes paddingRes: Int): CarouselModelBuilder? {
        return carouselModel.paddingRes(paddingRes)
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): CarouselModelBuilder {
        // Sets the span size used when the carousel sits in a grid-managed parent list.
        return carouselModel.spanSizeOverride(spanSizeCallback)
    }

    //endregion
}
