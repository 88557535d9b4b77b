/*
 * Adapts an owner-producing lambda to a function type, and each call runs the producer again.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
