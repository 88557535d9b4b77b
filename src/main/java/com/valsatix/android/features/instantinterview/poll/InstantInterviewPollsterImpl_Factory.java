/*
 * Builds InstantInterviewPollsterImpl instances for Dagger. get() resolves five inputs from their
 * providers (login and instant-interview repositories, the notification-center repository, a
 * ZrTracker and a CoroutineDispatcher) and passes them in that order to newInstance, which calls
 * the constructor. The factory keeps no instance, so each get() produces a new pollster.
 */
package com.valsatix.android.features.instantinterview.poll;

import com.valsatix.android.features.instantinterview.repository.InstantInterviewRepository;
import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
public final class InstantInterviewPollsterImpl_Factory implements Factory<InstantInterviewPollsterImpl> {
   private final Provider<LoginRepository> loginRepositoryProvider;
   private final Provider<InstantInterviewRepository> instantInterviewRepositoryProvider;
   private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;
   private final Provider<ZrTracker> trackerProvider;
   /**
    * Unlike the other four providers, this one supplies a coroutine dispatcher rather than a
    * repository or tracker.
    */
   private final Provider<CoroutineDispatcher> dispatcherProvider;

   public InstantInterviewPollsterImpl_Factory(Provider<LoginRepository> loginRepositoryProvider, Provider<InstantInterviewRepository> instantInterviewRepositoryProvider, Provider<NotificationCenterRepository> notificationCenterRepositoryProvider, Provider<ZrTracker> trackerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
      this.loginRepositoryProvider = loginRepositoryProvider;
      this.instantInterviewRepositoryProvider = instantInterviewRepositoryProvider;
      this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
      this.trackerProvider = trackerProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   @Override
   public InstantInterviewPollsterImpl get() {
      // Every call resolves all five providers anew and constructs a separate
      // InstantInterviewPollsterImpl. A provider that fails while resolving makes get() fail
      // before construction.
      return newInstance((LoginRepository)this.loginRepositoryProvider.get(), (InstantInterviewRepository)this.instantInterviewRepositoryProvider.get(), (NotificationCenterRepository)this.notificationCenterRepositoryProvider.get(), (ZrTracker)this.trackerProvider.get(), (CoroutineDispatcher)this.dispatcherProvider.get());
   }

   /**
    * Parameter order must match the constructor: loginRepository, instantInterviewRepository,
    * notificationCenterRepository, tracker, dispatcher.
    */
   public static InstantInterviewPollsterImpl_Factory create(Provider<LoginRepository> loginRepositoryProvider, Provider<InstantInterviewRepository> instantInterviewRepositoryProvider, Provider<NotificationCenterRepository> notificationCenterRepositoryProvider, Provider<ZrTracker> trackerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
      return new InstantInterviewPollsterImpl_Factory(loginRepositoryProvider, instantInterviewRepositoryProvider, notificationCenterRepositoryProvider, trackerProvider, dispatcherProvider);
   }

   /**
    * Builds a pollster directly from already-resolved dependencies, skipping the providers
    * entirely.
    */
   public static InstantInterviewPollsterImpl newInstance(LoginRepository loginRepository, InstantInterviewRepository instantInterviewRepository, NotificationCenterRepository notificationCenterRepository, ZrTracker tracker, CoroutineDispatcher dispatcher) {
      return new InstantInterviewPollsterImpl(loginRepository, instantInterviewRepository, notificationCenterRepository, tracker, dispatcher);
   }
}
