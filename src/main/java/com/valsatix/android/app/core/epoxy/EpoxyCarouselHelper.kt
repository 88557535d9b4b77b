package com.valsatix.android.app.core.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin-friendly builder functions for carousels. Each one runs the given builder, adds the
 * resulting carousel model to this collector and returns that model.
 */
fun ModelCollector.carouselSnapBuilder(
    builder: EpoxyCarouselBuilder.() -> Unit
) = EpoxyCarouselBuilder().apply(builder).apply { add(carouselModel) }.carouselModel

/**
 * Models added inside the block become this carousel's children, because the builder is itself a
 * ModelCollector.
 */
fun ModelCollector.carouselNoSnapBuilder(
    builder: EpoxyCarouselNoSnapBuilder.() -> Unit
) = EpoxyCarouselNoSnapBuilder().apply(builder).apply { add(carouselNoSnapModel) }.carouselNoSnapModel

fun ModelCollector.carouselGravitySnapBuilder(
    builder: EpoxyCarouselGravitySnapBuilder.() -> Unit
) = EpoxyCarouselGravitySnapBuilder().apply(builder).apply { add(carouselGravitySnapModel) }
    .carouselGravitySnapModel
