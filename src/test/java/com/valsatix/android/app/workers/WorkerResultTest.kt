package com.valsatix.android.app.workers

import androidx.work.ListenableWorker
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class WorkerResultTest {

  private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

  @Test
  fun networkAndServerErrorsAreRetriedOthersFail() {
    assertEquals(ListenableWorker.Result.retry(), IOException("offline").logAndConvertToWorkerResult("t"))
    assertEquals(ListenableWorker.Result.retry(), httpError(503).logAndConvertToWorkerResult("t"))
    assertEquals(ListenableWorker.Result.retry(), RuntimeException(IOException()).logAndConvertToWorkerResult("t"))
    assertEquals(ListenableWorker.Result.failure(), httpError(404).logAndConvertToWorkerResult("t"))
    assertEquals(ListenableWorker.Result.failure(), NullPointerException().logAndConvertToWorkerResult("t"))
  }
}
