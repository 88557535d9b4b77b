/*
 * Event carrying the id of a deleted reference, sent over the bus.
 */
package com.valsatix.android.app.eventbus

data class ReferenceDeletedBroadcast(val referenceId: String): Broadcast
