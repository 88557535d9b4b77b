/*
 * Shared pieces for the app's workers: an interface for a worker body that takes input data and
 * returns a result, a constraint that holds work until a network is connected, and a mapping from
 * a thrown error to retry or failure.
 */
package com.valsatix.android.app.workers

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

/**
 * The body of a worker, apart from WorkManager, so it can run on any input.
 */
interface WorkerTask {
  suspend fun perform(inputData: Data): ListenableWorker.Result
}

/**
 * The app's background calls all need the backend, so they wait for a network.
 */
fun defaultConstraints(): Constraints = Constraints.Builder()
  .setRequiredNetworkType(NetworkType.CONNECTED)
  .build()

/**
 * Logs the failure under [tag] and tells WorkManager what to do: a network failure or a server
 * error (5xx) is retried later; anything else (a client error, bad input) fails for good.
 */
fun Throwable.logAndConvertToWorkerResult(tag: String): ListenableWorker.Result {
  Timber.e(this, "${tag}_failure")
  // Looks one level down the cause chain: a RuntimeException wrapping an IOException is retried,
  // while an IllegalStateException with no cause is judged as itself and fails.
  val error = if (this is IOException || this is HttpException) this else cause ?: this
  return when {
    error is IOException -> ListenableWorker.Result.retry()
    // For example a 503 is retried and a 404 fails.
    error is HttpException && error.code() >= 500 -> ListenableWorker.Result.retry()
    else -> ListenableWorker.Result.failure()
  }
}
