/*
 * Fills the four injected fields of a PreferenceDebugFragment from Dagger providers. injectMembers
 * draws one value from each provider and assigns them in a fixed order: appRestarter, api,
 * loginRepository, then preferencesManager. The static inject methods assign a single field each,
 * so a caller holding ready values can set fields without the providers.
 */
package com.valsatix.android.features.debug;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.login.repository.ContactApi;
import com.valsatix.android.features.login.repository.LoginRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PreferenceDebugFragment_MembersInjector implements MembersInjector<PreferenceDebugFragment> {
   /**
    * Each provider is held unresolved, and get() is called only when injectMembers runs.
    */
   private final Provider<AppRestarter> appRestarterProvider;
   private final Provider<ContactApi> apiProvider;
   private final Provider<LoginRepository> loginRepositoryProvider;
   private final Provider<PreferencesManager> preferencesManagerProvider;

   public PreferenceDebugFragment_MembersInjector(Provider<AppRestarter> appRestarterProvider, Provider<ContactApi> apiProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<PreferencesManager> preferencesManagerProvider) {
      this.appRestarterProvider = appRestarterProvider;
      this.apiProvider = apiProvider;
      this.loginRepositoryProvider = loginRepositoryProvider;
      this.preferencesManagerProvider = preferencesManagerProvider;
   }

   @Override
   public void injectMembers(PreferenceDebugFragment instance) {
      // Providers are queried on every injectMembers call. Whether the same object comes back each
      // time depends on how each binding is scoped, not on this class.
      injectAppRestarter(instance, (AppRestarter)this.appRestarterProvider.get());
      injectApi(instance, (ContactApi)this.apiProvider.get());
      injectLoginRepository(instance, (LoginRepository)this.loginRepositoryProvider.get());
      injectPreferencesManager(instance, (PreferencesManager)this.preferencesManagerProvider.get());
   }

   /**
    * Builds the injector from the four providers in the same order as the constructor; that order
    * differs from the order of the fields in injectMembers.
    */
   public static MembersInjector<PreferenceDebugFragment> create(Provider<AppRestarter> appRestarterProvider, Provider<ContactApi> apiProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<PreferencesManager> preferencesManagerProvider) {
      return new PreferenceDebugFragment_MembersInjector(appRestarterProvider, apiProvider, loginRepositoryProvider, preferencesManagerProvider);
   }

   /**
    * Records the fully qualified name of the field this method writes.
    */
   @InjectedFieldSignature("com.valsatix.android.features.debug.PreferenceDebugFragment.api")
   public static void injectApi(PreferenceDebugFragment instance, ContactApi api) {
      // A plain field assignment from another class, so the target field cannot be private.
      instance.api = api;
   }

   @InjectedFieldSignature("com.valsatix.android.features.debug.PreferenceDebugFragment.appRestarter")
   public static void injectAppRestarter(PreferenceDebugFragment instance, AppRestarter appRestarter) {
      instance.appRestarter = appRestarter;
   }

   @InjectedFieldSignature("com.valsatix.android.features.debug.PreferenceDebugFragment.loginRepository")
   public static void injectLoginRepository(PreferenceDebugFragment instance, LoginRepository loginRepository) {
      instance.loginRepository = loginRepository;
   }

   @InjectedFieldSignature("com.valsatix.android.features.debug.PreferenceDebugFragment.preferencesManager")
   public static void injectPreferencesManager(PreferenceDebugFragment instance, PreferencesManager preferencesManager) {
      // Overwrites any value already in the field; nothing here checks for null.
      instance.preferencesManager = preferencesManager;
   }
}
