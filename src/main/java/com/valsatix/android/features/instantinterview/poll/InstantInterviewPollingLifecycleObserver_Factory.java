/*
 * Builds InstantInterviewPollingLifecycleObserver instances for Dagger. get() resolves a
 * LoginRepository, an InstantInterviewPollster and a StartUpManager from their providers and
 * passes them to newInstance, which calls the constructor.
 */
package com.valsatix.android.features.instantinterview.poll;

import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.startup.StartUpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class InstantInterviewPollingLifecycleObserver_Factory implements Factory<InstantInterviewPollingLifecycleObserver> {
   /**
    * The providers are stored unresolved, so no dependency is fetched until get() runs.
    */
   private final Provider<LoginRepository> loginRepositoryProvider;
   private final Provider<InstantInterviewPollster> pollsterProvider;
   private final Provider<StartUpManager> startUpManagerProvider;

   public InstantInterviewPollingLifecycleObserver_Factory(Provider<LoginRepository> loginRepositoryProvider, Provider<InstantInterviewPollster> pollsterProvider, Provider<StartUpManager> startUpManagerProvider) {
      this.loginRepositoryProvider = loginRepositoryProvider;
      this.pollsterProvider = pollsterProvider;
      this.startUpManagerProvider = startUpManagerProvider;
   }

   @Override
   public InstantInterviewPollingLifecycleObserver get() {
      // Each call builds a new observer and draws fresh values from the three providers. Any reuse
      // must come from scoping applied outside this factory.
      return newInstance((LoginRepository)this.loginRepositoryProvider.get(), (InstantInterviewPollster)this.pollsterProvider.get(), (StartUpManager)this.startUpManagerProvider.get());
   }

   /**
    * Arguments follow the constructor's order: loginRepository, pollster, startUpManager.
    */
   public static InstantInterviewPollingLifecycleObserver_Factory create(Provider<LoginRepository> loginRepositoryProvider, Provider<InstantInterviewPollster> pollsterProvider, Provider<StartUpManager> startUpManagerProvider) {
      return new InstantInterviewPollingLifecycleObserver_Factory(loginRepositoryProvider, pollsterProvider, startUpManagerProvider);
   }

   /**
    * Lets code that already holds the three dependencies build an observer without any providers.
    */
   public static InstantInterviewPollingLifecycleObserver newInstance(LoginRepository loginRepository, InstantInterviewPollster pollster, StartUpManager startUpManager) {
      return new InstantInterviewPollingLifecycleObserver(loginRepository, pollster, startUpManager);
   }
}
