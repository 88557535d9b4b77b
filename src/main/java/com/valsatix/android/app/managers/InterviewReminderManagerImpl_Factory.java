/*
 * Supplies InterviewReminderManagerImpl objects by taking a Context and a PreferencesManager from
 * providers and handing them to the constructor. The qualifier metadata marks the Context as
 * Hilt's application context, so the manager is built with that context rather than one tied to an
 * activity. create wraps the two providers, and get performs one construction per call.
 */
package com.valsatix.android.app.managers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InterviewReminderManagerImpl_Factory implements Factory<InterviewReminderManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public InterviewReminderManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public InterviewReminderManagerImpl get() {
    // Both providers are queried on every call, in argument order, so a new manager is made each
    // time.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static InterviewReminderManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new InterviewReminderManagerImpl_Factory(contextProvider, preferencesManagerProvider);
  }

  public static InterviewReminderManagerImpl newInstance(Context context,
      PreferencesManager preferencesManager) {
    return new InterviewReminderManagerImpl(context, preferencesManager);
  }
}
