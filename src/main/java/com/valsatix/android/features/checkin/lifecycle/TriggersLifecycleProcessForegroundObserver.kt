/*
 * On each onStart, signals RefreshSuggestedJobsStream, then hands the stored check-in triggers to
 * CheckInRepository. The triggers are taken from LocalTriggersRepository synchronously, while the
 * requests themselves run in the injected repository IO scope, not in one tied to the owner.
 */
package com.valsatix.android.features.checkin.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsatix.android.core.RepositoryIOCoroutineScope
import com.valsatix.android.features.checkin.repository.CheckInRepository
import com.valsatix.android.features.checkin.repository.LocalTriggersRepository
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Watches the whole app: each time it comes to the foreground, the suggested jobs are due for a
 * refresh, and the check-in triggers kept since are sent to the server.
 */
class TriggersLifecycleProcessForegroundObserver @Inject constructor(
    private val refreshSuggestedJobsStream: RefreshSuggestedJobsStream,
    private val localTriggersRepository: LocalTriggersRepository,
    private val checkInRepository: CheckInRepository,
    @RepositoryIOCoroutineScope private val scope: CoroutineScope,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        refreshSuggestedJobsStream.capture(TriggerEvent.AppForeground())
        // The list is fixed here, so triggers stored afterwards wait for the next onStart.
        val triggers = localTriggersRepository.consumeTriggers()
        // No coroutine is started when nothing is stored.
        if (triggers.isEmpty()) return
        // Sent one after another in list order, each with an empty list as its second argument.
        scope.launch { triggers.forEach { checkInRepository.askForCheckIn(it, emptyList()) } }
    }
}
