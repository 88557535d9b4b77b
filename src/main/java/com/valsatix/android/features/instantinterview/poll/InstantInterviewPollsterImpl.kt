/*
 * Polls the instant interview repository in a loop on the IO dispatcher for a logged-in user and
 * publishes whether an interview is ready through a StateFlow. startPollingContinuously cancels
 * any running job, resets state and launches pollContinuously in its own scope, while stopPolling
 * only cancels the job. Each successful response sets readiness and the wait before the next poll.
 * A wait of zero or a failed call ends the loop. Fixtures queued by setDebugFixture are handed out
 * one per poll, oldest first.
 */
package com.valsatix.android.features.instantinterview.poll

import androidx.annotation.VisibleForTesting
import com.valsatix.android.core.util.retryIOResult
import com.valsatix.android.features.instantinterview.repository.Fixture
import com.valsatix.android.features.instantinterview.repository.InstantInterviewRepository
import com.valsatix.android.features.instantinterview.repository.PollResponse
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository
import com.valsatix.android.runtime.modules.IoDispatcher
import com.valsatix.android.tracking.ZrTracker
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.collections.ArrayDeque
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class InstantInterviewPollsterImpl @Inject constructor(
    private val loginRepository: LoginRepository,
    private val instantInterviewRepository: InstantInterviewRepository,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val tracker: ZrTracker,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : InstantInterviewPollster {

    private val interviewAvailableState = MutableStateFlow(false)
    override val interviewAvailableFlow: StateFlow<Boolean>
        get() = interviewAvailableState.asStateFlow()

    /**
     * Initial capacity is 1 but the deque grows, so any number of fixtures can queue; an empty
     * queue passes null to poll.
     */
    private val fixtureQueue = ArrayDeque<Fixture>(1)
    /**
     * Null means the next poll runs with no delay; it is set from each response and cleared on
     * every start.
     */
    private var nextPollSeconds: Int? = null

    private var pollJob: Job? = null
    /**
     * This scope belongs to the instance, so cancelling pollJob stops only the loop and later
     * launches still work.
     */
    private val pollScope =  CoroutineScope(ioDispatcher)

    private fun trackEligibleEvent(response: PollResponse) {
        // Every poll that returns ready is tracked again, not just the first.
        if (response.ready) {
            // if notifications are NOT turned off then we presume that are turned on
            val pushOptIn = !notificationCenterRepository.areSystemNotificationsTurnedOff
            tracker.track(InstantInterviewEligibleEvent(pushOptIn))
        }
    }

    private fun resetPollState() {
        interviewAvailableState.value = false
        nextPollSeconds = null
    }

    @VisibleForTesting
    internal suspend fun pollContinuously(source: String) {
        // A logged-out user returns here, leaving the false state set by startPollingContinuously.
        if (!loginRepository.isUserLoggedIn()) return

        withContext(ioDispatcher) {
            var keepPolling = true
            while (isActive && keepPolling) {
                // After a reset the first poll runs at once; a response giving 30 makes the next
                // iteration wait 30 seconds.
                nextPollSeconds?.let { delay(it.toDuration(DurationUnit.SECONDS)) }
                val result = retryIOResult {
                    instantInterviewRepository.poll(fixtureQueue.removeFirstOrNull())
                }
                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    trackEligibleEvent(response)
                    nextPollSeconds = response.nextPollSeconds
                    interviewAvailableState.value = response.ready
                    // For example, 0 publishes readiness once and then ends the loop.
                    keepPolling = nextPollSeconds != 0

                    Timber.tag(TAG).d("response: ready:${response.ready} next poll:${nextPollSeconds}s source:$source")
                    Timber.tag(TAG).d("${if (keepPolling) "keep polling" else "stop polling"} source:$source")
                } else {
                    // Any failure ends the loop and clears availability, and cancellation is not
                    // logged as an error.
                    val e = result.exceptionOrNull()!!
                    keepPolling = false
                    interviewAvailableState.value = false
                    if (e !is CancellationException) {
                        Timber.tag(TAG).e(e, "isActive=${isActive} poll failure source:$source")
                    }
                    Timber.tag(TAG).d("stop polling source:$source")
                }
            }
        }
    }

    override fun setDebugFixture(fixture: Fixture) {
        fixtureQueue.addLast(fixture)
    }

    override fun startPollingContinuously(source: String) {
        Timber.tag(TAG).d("start polling - source:$source")
        // The old job is cancelled before the reset, so the new loop starts from a cleared state.
        pollJob?.cancel("starting new polling")
        resetPollState()
        pollJob = pollScope.launch {
            pollContinuously(source)
        }
    }

    override fun stopPolling(reason: String) {
        Timber.tag(TAG).d("stop polling - reason:$reason")
        // Unlike a restart, this leaves interviewAvailableFlow at its last value.
        pollJob?.cancel("stop polling reason: $reason")
    }

    companion object {
        private const val TAG = "ii-pollster"
    }
}
