/*
 * Builds EmailOptInWorker instances. The two providers are held from construction; get draws a
 * value from each and passes them, with the run-time arguments, to newInstance, which calls the
 * worker constructor.
 */
package com.valsatix.android.app.workers.preferences;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.repository.api.ContactApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unscoped, so each get() builds a new worker; the dispatcher is the IoDispatcher-qualified
 * binding.
 */
@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
public final class EmailOptInWorker_Factory {
  /**
   * Yields the dispatcher the worker switches to in doWork.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Yields the API whose opt-in call the worker makes.
   */
  private final Provider<ContactApi> contactApiProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public EmailOptInWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ContactApi> contactApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contactApiProvider = contactApiProvider;
  }

  /**
   * Context and WorkerParameters come from WorkManager at run time, and the other two are resolved
   * on every call.
   */
  public EmailOptInWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dispatcherProvider.get(), contactApiProvider.get());
  }

  /**
   * Static form of the constructor that Dagger's wiring calls; it behaves the same as the public
   * constructor.
   */
  public static EmailOptInWorker_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ContactApi> contactApiProvider) {
    return new EmailOptInWorker_Factory(dispatcherProvider, contactApiProvider);
  }

  /**
   * Argument order has to match the EmailOptInWorker constructor, with assisted values first.
   */
  public static EmailOptInWorker newInstance(Context appContext,
      WorkerParameters workerParams, CoroutineDispatcher dispatcher, ContactApi contactApi) {
    return new EmailOptInWorker(appContext, workerParams, dispatcher, contactApi);
  }
}
