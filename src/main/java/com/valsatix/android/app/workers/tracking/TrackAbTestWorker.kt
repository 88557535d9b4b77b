/*
 * Wraps TrackAbTestTask in a Hilt-injected coroutine worker and builds the one-time request that
 * schedules it. request packs the three A/B test values into input Data under the keys the task
 * reads back and attaches defaultConstraints. doWork then builds a fresh task from the injected
 * dependencies and runs it on the IO dispatcher, returning whatever Result the task produces.
 */
package com.valsatix.android.app.workers.tracking

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.features.debugmessages.DebugMessagesRepository
import com.valsatix.android.repository.api.CommonApi
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
class TrackAbTestWorker @AssistedInject constructor(
  @Assisted context: Context,
  @Assisted params: WorkerParameters,
  @IoDispatcher private val dispatcher: CoroutineDispatcher,
  private val commonApi: CommonApi,
  private val debugMessagesRepository: DebugMessagesRepository,
  private val preferencesManager: PreferencesManager,
) : CoroutineWorker(context, params) {
  override suspend fun doWork(): Result =
    withContext(dispatcher) {
      TrackAbTestTask(
        commonApi = commonApi,
        debugMessagesRepository = debugMessagesRepository,
        preferencesManager = preferencesManager
      ).perform(inputData)
    }

  companion object {
    /**
     * Each call builds a new request, and the caller must enqueue it; the key strings must stay in
     * step with TrackAbTestTask.
     */
    fun request(ptid: String, abTestName: String, abTestVersion: String): OneTimeWorkRequest {
      val data = Data.Builder()
        .put("ptid", ptid)
        .put("ab_test_name", abTestName)
        .put("ab_test_version", abTestVersion)
        .build()
      return OneTimeWorkRequest.Builder(TrackAbTestWorker::class.java)
        .setInputData(data)
        .setConstraints(defaultConstraints())
        .build()
    }
  }
}
