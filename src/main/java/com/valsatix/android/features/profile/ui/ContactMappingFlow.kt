/*
 * Presents a flow of optional contacts as a flow of presence flags, keeping the upstream order of
 * values.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.pojos.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactMappingFlow(private val upstream: Flow<Contact?>) : Flow<Boolean> {
    /**
     * Each collection subscribes to the upstream anew through a fresh mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(ContactMappingCollector(collector))
}
