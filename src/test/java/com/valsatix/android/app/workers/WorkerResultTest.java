/*
 * Checks how worker errors are mapped. An IOException, thrown directly or as the cause of another
 * exception, gives Result.retry(); any other throwable gives Result.failure().
 */
package com.valsatix.android.app.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;

import java.io.IOException;

import org.junit.Test;

public class WorkerResultTest {

  private static ListenableWorker.Result convert(Throwable t) {
    return WorkerTaskKt.logAndConvertToWorkerResult(t, "test");
  }

  @Test
  public void networkErrorsAreRetriedOthersFail() {
    assertEquals(ListenableWorker.Result.retry(), convert(new IOException("offline")));
    // The wrapped case shows that the cause chain is inspected, not only the thrown type.
    assertEquals(ListenableWorker.Result.retry(), convert(new RuntimeException(new IOException())));
    assertEquals(ListenableWorker.Result.failure(), convert(new NullPointerException()));
  }
}
