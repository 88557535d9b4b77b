/*
 * Ties instant interview polling to a lifecycle owner. While the owner is started, it watches app
 * readiness and login state together. It starts polling only when the app is ready and a contact
 * is present, and otherwise stops it. Stopping the owner also stops polling, with a reason that
 * names the owner.
 */
package com.valsatix.android.features.instantinterview.poll

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.startup.AppReadinessStatus
import com.valsatix.android.features.startup.StartUpManager
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InstantInterviewPollingLifecycleObserver @Inject constructor(
    private val loginRepository: LoginRepository,
    private val pollster: InstantInterviewPollster,
    private val startUpManager: StartUpManager,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycleScope.launch {
            // The collection is cancelled when the owner falls below STARTED and is relaunched
            // when the owner starts again, so readiness and login are read afresh on each start.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                startUpManager.appReadinessStatusFlow.combine(
                    loginRepository.contactFlow.map { it != null }
                ).collect { (status, isLoggedIn) ->
                    if (status != AppReadinessStatus.Ready) {
                        // Readiness is checked before login, so an app that is not ready reports
                        // that reason even when the user is also signed out.
                        pollster.stopPolling("app not ready")
                        return@collect
                    }

                    if(!isLoggedIn) {
                        pollster.stopPolling("user signed out")
                        return@collect
                    }

                    pollster.startPollingContinuously("$owner onstart")
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        pollster.stopPolling("$owner onstop")
    }
}
