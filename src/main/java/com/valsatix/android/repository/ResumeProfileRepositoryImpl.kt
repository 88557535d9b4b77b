/*
 * Keeps the latest resume status in a state flow that starts as null and is written along two
 * paths. An event-bus subscription, started when the object is built, passes each broadcast to
 * StatusCollector. Calls to refreshResumeProfileStatus fetch from ResumeResource instead, and
 * whichever path emits last sets the value.
 */
package com.valsatix.android.repository

import com.valsatix.android.app.eventbus.RxEventBus
import com.valsatix.android.pojos.ResumeStatus
import com.valsatix.android.repository.manager.ResumeResource
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.asFlow

/**
 * Holds the current resume status. It is updated from event bus broadcasts
 * and whenever [refreshResumeProfileStatus] is called.
 */
@DelicateCoroutinesApi
class ResumeProfileRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val resumeResource: ResumeResource,
    internal val rxEventBus: RxEventBus
) : ResumeProfileRepository {

    /**
     * This is internal so that StatusCollector can emit into it directly. Null is the start value
     * and is also set again on sign-out or login.
     */
    internal val _status: MutableStateFlow<ResumeStatus?> = MutableStateFlow(null)
    override val status: StateFlow<ResumeStatus?>
        get() = _status.asStateFlow()

    init {
        // The subscription runs in GlobalScope, so it is not tied to any caller's lifetime and
        // collects for as long as the event stream runs.
        GlobalScope.launch {
            withContext(dispatcher) {
                rxEventBus.events()
                    .asFlow()
                    .collect(StatusCollector(this@ResumeProfileRepositoryImpl))
            }
        }
    }

    /*
    * Fetches the resume status and publishes it to the status flow.
    * */
    override suspend fun refreshResumeProfileStatus() {
        withContext(dispatcher) {
            val status = resumeResource.resumeStatus()
            _status.emit(status)
        }
    }
}
