/*
 * Adapts a Boolean collector to take contacts, forwarding true for each non-null contact and false
 * for null.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.pojos.Contact
import kotlinx.coroutines.flow.FlowCollector

class ContactMappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Contact?> {
    override suspend fun emit(value: Contact?) = collector.emit(value != null)
}
