/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is not resolved at
 * construction, only on the first invoke.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val ownerProducer = ownerDelegate.value
        return ownerProducer.viewModelStore
    }
}
