/*
 * Base class for QuestionAlarmReceiver that fills in the receiver's injected fields the first time
 * a broadcast arrives, using the component found from the receiving Context.
 */
package com.valsatix.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuestionAlarmReceiver extends BroadcastReceiver {
  /**
   * Volatile so that the unlocked check in inject sees the write made under the lock by another
   * thread.
   */
  private volatile boolean injected = false;

  private final boolean injectable;

  private final Object injectLock = new Object();

  public Hilt_QuestionAlarmReceiver() {
    this.injectable = false;
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((QuestionAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectQuestionAlarmReceiver((QuestionAlarmReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super.onReceive, as @CallSuper demands, before they use injected
    // fields; injection runs at most once per receiver instance.
    inject(context);
  }
}
