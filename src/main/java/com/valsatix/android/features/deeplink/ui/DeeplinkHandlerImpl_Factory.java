/*
 * Builds DeeplinkHandlerImpl objects for Dagger from thirteen dependencies, each held behind a
 * Provider. The constructor, or create, only stores the providers. get then pulls one value from
 * every provider in a fixed order and passes them to newInstance, which calls the handler's
 * constructor directly. Values are resolved at each get call, not when the factory is built, so
 * whatever scoping a provider applies decides whether two handlers share a dependency.
 */
package com.valsatix.android.features.deeplink.ui;

import androidx.work.WorkManager;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.debug.AppRestarter;
import com.valsatix.android.features.debug.DebugExecutor;
import com.valsatix.android.features.deeplink.repository.DeeplinkRepository;
import com.valsatix.android.repository.InterviewRepository;
import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.tracking.ClickTracker;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Both dispatcher inputs have the same CoroutineDispatcher type, so Dagger tells them apart only
 * by the IoDispatcher and MainDispatcher qualifiers listed here.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.valsatix.android.runtime.modules.IoDispatcher",
    "com.valsatix.android.runtime.modules.MainDispatcher"
})
@DaggerGenerated
public final class DeeplinkHandlerImpl_Factory implements Factory<DeeplinkHandlerImpl> {
  // This provider and the next share a type, so only their position in the constructor, create and
  // newInstance keeps the io dispatcher from being swapped with the main one; the compiler would
  // not catch such a swap.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<DeeplinkRepository> deeplinkRepositoryProvider;

  private final Provider<SafeDeeplinkUiEffectsController> safeDeeplinkUiEffectsControllerProvider;

  private final Provider<DebugExecutor> debugExecutorProvider;

  private final Provider<AppRestarter> appRestarterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  private final Provider<ClickTracker> clickTrackerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<WorkManager> workManagerProvider;

  // Stores each provider without calling it, so no dependency is built until get runs. The
  // parameter order must stay the same as in create and newInstance.
  public DeeplinkHandlerImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<DeeplinkRepository> deeplinkRepositoryProvider,
      Provider<SafeDeeplinkUiEffectsController> safeDeeplinkUiEffectsControllerProvider,
      Provider<DebugExecutor> debugExecutorProvider, Provider<AppRestarter> appRestarterProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Attribution> attributionProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<ClickTracker> clickTrackerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<WorkManager> workManagerProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
    this.safeDeeplinkUiEffectsControllerProvider = safeDeeplinkUiEffectsControllerProvider;
    this.debugExecutorProvider = debugExecutorProvider;
    this.appRestarterProvider = appRestarterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.attributionProvider = attributionProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
    this.clickTrackerProvider = clickTrackerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public DeeplinkHandlerImpl get() {
    // Each call asks every provider for a value in parameter order and then builds a new handler.
    // The factory caches nothing, so repeated calls give distinct handler objects, even when the
    // providers return shared dependencies.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), deeplinkRepositoryProvider.get(), safeDeeplinkUiEffectsControllerProvider.get(), debugExecutorProvider.get(), appRestarterProvider.get(), preferencesManagerProvider.get(), attributionProvider.get(), jobListingsRepositoryProvider.get(), interviewRepositoryProvider.get(), clickTrackerProvider.get(), zrTrackerProvider.get(), workManagerProvider.get());
  }

  // Static entry point that wraps the thirteen providers in a new factory. It does the same as
  // calling the constructor with the same arguments.
  public static DeeplinkHandlerImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<DeeplinkRepository> deeplinkRepositoryProvider,
      Provider<SafeDeeplinkUiEffectsController> safeDeeplinkUiEffectsControllerProvider,
      Provider<DebugExecutor> debugExecutorProvider, Provider<AppRestarter> appRestarterProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Attribution> attributionProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<ClickTracker> clickTrackerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<WorkManager> workManagerProvider) {
    return new DeeplinkHandlerImpl_Factory(ioDispatcherProvider, mainDispatcherProvider, deeplinkRepositoryProvider, safeDeeplinkUiEffectsControllerProvider, debugExecutorProvider, appRestarterProvider, preferencesManagerProvider, attributionProvider, jobListingsRepositoryProvider, interviewRepositoryProvider, clickTrackerProvider, zrTrackerProvider, workManagerProvider);
  }

  // Builds the handler from values that are already resolved, without going through providers. The
  // arguments are passed straight to the constructor in the same order get uses, so a caller that
  // already holds the objects can construct a handler directly.
  public static DeeplinkHandlerImpl newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, DeeplinkRepository deeplinkRepository,
      SafeDeeplinkUiEffectsController safeDeeplinkUiEffectsController,
      DebugExecutor debugExecutor, AppRestarter appRestarter,
      PreferencesManager preferencesManager, Attribution attribution,
      JobListingsRepository jobListingsRepository, InterviewRepository interviewRepository,
      ClickTracker clickTracker, ZrTracker zrTracker, WorkManager workManager) {
    return new DeeplinkHandlerImpl(ioDispatcher, mainDispatcher, deeplinkRepository, safeDeeplinkUiEffectsController, debugExecutor, appRestarter, preferencesManager, attribution, jobListingsRepository, interviewRepository, clickTracker, zrTracker, workManager);
  }
}
