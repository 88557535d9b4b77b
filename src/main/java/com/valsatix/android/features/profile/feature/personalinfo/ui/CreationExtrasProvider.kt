/*
 * Supplies CreationExtras for building a ViewModel. A non-null result from the given producer is
 * returned first. Otherwise it uses the owner's default extras, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras

        // The lazy owner is resolved only here, so it is touched only when the producer is missing
        // or returned null.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
