/*
 * Sends one A/B test tracking call and maps the outcome to a WorkManager result. perform reads
 * three string inputs, builds the request body and calls the API. A response that reports success
 * yields success, and any other response yields failure. Any exception, including a missing input
 * key, goes to logAndConvertToWorkerResult. In debug mode the error text is first pushed to the
 * debug messages.
 */
package com.valsatix.android.app.workers.tracking

import androidx.work.Data
import androidx.work.ListenableWorker
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.workers.WorkerTask
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.features.debugmessages.DebugMessagesRepository
import com.valsatix.android.repository.api.CommonApi
import com.valsatix.android.repository.request.AbTestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class TrackAbTestTask(
  private val commonApi: CommonApi,
  private val debugMessagesRepository: DebugMessagesRepository,
  private val preferencesManager: PreferencesManager,
) : WorkerTask {
  override suspend fun perform(inputData: Data): ListenableWorker.Result {
    return try {
      // The keys match those written by TrackAbTestWorker.request; a missing key makes !! throw,
      // and the catch below handles it.
      val ptid = inputData.getString("ptid")!!
      val abTestName = inputData.getString("ab_test_name")!!
      val abTestVersion = inputData.getString("ab_test_version")!!
      val postBody = AbTestBody(
        ptid,
        abTestName,
        abTestVersion
      )
      val resultDto = commonApi.trackAbTest(postBody)
      if (resultDto.isSuccess()) {
        Timber.d("track ab-test SUCCESS $abTestName variant: $abTestVersion")
        ListenableWorker.Result.success()
      } else {
        Timber.d("track ab-test FAILURE $abTestName variant: $abTestVersion")
        ListenableWorker.Result.failure()
      }
    } catch (t: Exception) {
      if (preferencesManager.debugMode) {
        reportError(t)
      }
      t.logAndConvertToWorkerResult("track ab-test")
    }
  }

  // Pushes the server's "error" field (or the exception message) to the debug messages.
  private fun reportError(t: Exception) {
    val msg =
      try {
        if (t is HttpException) {
          val error = t.response()?.errorBody()?.string()
          // A body that is not JSON, or that has no "error" field, throws JSONException, so the
          // exception message is used instead.
          JSONObject(error).getString("error")
        } else {
          t.message
        }
      } catch (e: JSONException) {
        t.message
      }
    debugMessagesRepository.pushMessage(msg)
  }
}
