/*
 * Forwards each profile from a flow into a producer's channel, sending an empty Profile in place
 * of null.
 */
package com.valsatix.android.repository.manager

import com.valsatix.android.pojos.Profile
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileChannelCollector(private val scope: ProducerScope<Profile>) : FlowCollector<Profile?> {
    override suspend fun emit(value: Profile?) {
        scope.channel.send(value ?: Profile())
    }
}
