/*
 * Works the same way as EpoxyCarouselBuilder, but around the model for CarouselGravitySnap, so the
 * filled carousel snaps its items to the start edge. add() collects children into a list that
 * replaces the wrapped model's children on each call. Every other method forwards to
 * carouselGravitySnapModel and returns it, and the listener types name CarouselGravitySnap as the
 * bound view.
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
 * Lets a carousel be built with the Epoxy DSL. Child models added inside the block are collected
 * into the wrapped model. Every other setter forwards to that model.
 */
class EpoxyCarouselGravitySnapBuilder(
    internal val carouselGravitySnapModel: CarouselGravitySnapModel_ = CarouselGravitySnapModel_()
) : ModelCollector, CarouselGravitySnapModelBuilder {

    /**
     * Children in add() order. This is the list that add() re-sends each time, and models() never
     * touches it.
     */
    private val models = mutableListOf<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        // The full list collected so far is handed over on every add, so the carousel's children
        // always match all adds, in order.
        carouselGravitySnapModel.models(models)
    }

    override fun hasFixedSize(hasFixedSize: Boolean): CarouselGravitySnapModelBuilder? {
        // When true, the carousel's RecyclerView skips re-measuring itself when its children
        // change.
        return carouselGravitySnapModel.hasFixedSize(hasFixedSize)
    }

    // region DELEGATION

    override fun id(id: Long): CarouselGravitySnapModelBuilder {
        // Returns the wrapped model, so chaining continues on the model with identical effect.
        return carouselGravitySnapModel.id(id)
    }

    override fun id(id1: Long, id2: Long): CarouselGravitySnapModelBuilder {
        return carouselGravitySnapModel.id(id1, id2)
    }

    override fun id(key: CharSequence?): CarouselGravitySnapModelBuilder {
        // A text key becomes a numeric id by hashing, so two carousels given the same key get the
        // same id.
        return carouselGravitySnapModel.id(key)
    }

    override fun id(key: CharSequence?, id: Long): CarouselGravitySnapModelBuilder {
        return carouselGravitySnapModel.id(key, id)
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CarouselGravitySnapModelBuilder {
        // All the keys together form one id, for example a section name plus an item key.
        return carouselGravitySnapModel.id(key, *otherKeys)
    }

    override fun id(vararg ids: Number?): CarouselGravitySnapModelBuilder {
        // Several numbers are combined into a single id.
        return carouselGravitySnapModel.id(*ids)
    }

    override fun initialPrefetchItemCount(initialPrefetchItemCount: Int): CarouselGravitySnapModelBuilder? {
        // The number of children to prefetch when the carousel nears the screen.
        return carouselGravitySnapModel.initialPrefetchItemCount(initialPrefetchItemCount)
    }

    /**
     * This replaces the children outright. Any later add() resets them to the internally collected
     * list, dropping what was passed here.
     */
    override fun models(models: List<EpoxyModel<*>>): CarouselGravitySnapModelBuilder {
        return carouselGravitySnapModel.models(models)
    }

    override fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): CarouselGravitySnapModelBuilder {
        // Sizes each child so this many fit across: 1.2 shows one full card and a fifth of the
        // next.
        return carouselGravitySnapModel.numViewsToShowOnScreen(numViewsToShowOnScreen)
    }

    override fun onBind(
        listener: OnModelBoundListener<CarouselGravitySnapModel_, CarouselGravitySnap>
    ): CarouselGravitySnapModelBuilder? {
        // Called with the model and the CarouselGravitySnap view on each bind.
        return carouselGravitySnapModel.onBind(listener)
    }

    override fun onUnbind(
        listener: OnModelUnboundListener<CarouselGravitySnapModel_, CarouselGravitySnap>
    ): CarouselGravitySnapModelBuilder? {
        return carouselGravitySnapModel.onUnbind(listener)
    }

    override fun onVisibilityChanged(
        listener: OnModelVisibilityChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap>
    ): CarouselGravitySnapModelBuilder? {
        // Fires only if an EpoxyVisibilityTracker is attached to the RecyclerView.
        return carouselGravitySnapModel.onVisibilityChanged(listener)
    }

    override fun onVisibilityStateChanged(
        listener: OnModelVisibilityStateChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap>
    ): CarouselGravitySnapModelBuilder? {
        return carouselGravitySnapModel.onVisibilityStateChanged(listener)
    }

    override fun padding(padding: Carousel.Padding?): CarouselGravitySnapModelBuilder? {
        // Padding around the children. paddingDp and paddingRes express the same thing in dp or as
        // a resource.
        return carouselGravitySnapModel.padding(padding)
    }

    override fun paddingDp(@Dimension(unit = Dimension.DP) paddingDp: Int): CarouselGravitySnapModelBuilder? {
        return carouselGravitySnapModel.paddingDp(paddingDp)
    }

    override fun paddingRes(@DimenRes paddingRes: Int): CarouselGravitySnapModelBuilder? {
        return carouselGravitySnapModel.paddingRes(paddingRes)
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): CarouselGravitySnapModelBuilder {
        // Sets the span size used when the carousel is a model inside a grid.
        return carouselGravitySnapModel.spanSizeOverride(spanSizeCallback)
    }

    //endregion
}
