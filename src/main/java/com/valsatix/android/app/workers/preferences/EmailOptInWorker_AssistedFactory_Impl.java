/*
 * Implements the assisted factory by passing WorkManager's Context and WorkerParameters straight
 * to EmailOptInWorker_Factory, which supplies the dispatcher and ContactApi.
 */
package com.valsatix.android.app.workers.preferences;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Forwards assisted arguments to EmailOptInWorker_Factory, which adds the injected
 * dependencies.
 */
@DaggerGenerated
public final class EmailOptInWorker_AssistedFactory_Impl implements EmailOptInWorker_AssistedFactory {
  /**
   * Set once in the constructor and used for every worker this instance creates.
   */
  private final EmailOptInWorker_Factory factory;

  /**
   * Package-private, so instances come only through the static create below.
   */
  EmailOptInWorker_AssistedFactory_Impl(EmailOptInWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public EmailOptInWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call returns a new worker.
    return factory.get(appContext, workerParams);
  }

  /**
   * Wraps one Impl instance in a provider, so every request gets that same factory.
   */
  public static Provider<EmailOptInWorker_AssistedFactory> create(
      EmailOptInWorker_Factory factory) {
    return InstanceFactory.create(new EmailOptInWorker_AssistedFactory_Impl(factory));
  }
}
