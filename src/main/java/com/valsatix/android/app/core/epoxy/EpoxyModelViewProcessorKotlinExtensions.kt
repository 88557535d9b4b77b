/*
 * Kotlin builder-style functions that make a fresh carousel model, let the caller configure it
 * through its builder interface, and only then add it to the collector.
 */
package com.valsatix.android.app.core.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselNoSnap(modelInitializer: CarouselNoSnapModelBuilder.() -> Unit) {
    CarouselNoSnapModel_().also {
        modelInitializer(it)
        add(it)
    }
}

fun ModelCollector.carouselGravitySnap(modelInitializer: CarouselGravitySnapModelBuilder.() -> Unit) {
    CarouselGravitySnapModel_().also {
        modelInitializer(it)
        add(it)
    }
}
