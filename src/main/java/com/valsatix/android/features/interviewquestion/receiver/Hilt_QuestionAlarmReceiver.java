/*
 * Injects dependencies into the alarm receiver the first time a broadcast arrives, using the
 * component obtained from the receiving context.
 */
package com.valsatix.android.features.interviewquestion.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuestionAlarmReceiver extends BroadcastReceiver {
  /**
   * Volatile so the unsynchronized first check sees a write made under the lock.
   */
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  private final boolean injectionDisabled = false;

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        // Rechecked inside the lock so two concurrent broadcasts cannot inject twice.
        if (!injected) {
          ((QuestionAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectQuestionAlarmReceiver((QuestionAlarmReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super so injection happens before their own handling.
    inject(context);
  }
}
