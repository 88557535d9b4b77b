/*
 * Contract for polling interview availability, exposed as a boolean state flow, with start and
 * stop calls labelled by a source or reason string.
 */
package com.valsatix.android.features.instantinterview.poll

import com.valsatix.android.features.instantinterview.repository.Fixture
import kotlinx.coroutines.flow.StateFlow

interface InstantInterviewPollster {
	val interviewAvailableFlow: StateFlow<Boolean>
	fun startPollingContinuously(source: String)
	fun stopPolling(reason: String)
	fun setDebugFixture(fixture: Fixture)
}
