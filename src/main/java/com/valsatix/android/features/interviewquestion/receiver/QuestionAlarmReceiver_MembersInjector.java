/*
 * Fills the question alarm receiver's push-notification manager and preferences fields from two
 * providers. injectMembers fetches a value from each provider and writes it through the static
 * per-field helpers, which assign the receiver's fields directly and so need those fields to be
 * non-private.
 */
package com.valsatix.android.features.interviewquestion.receiver;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.pushnotifications.PushNotificationsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuestionAlarmReceiver_MembersInjector implements MembersInjector<QuestionAlarmReceiver> {
  // Each provider is read on every injectMembers call, not at construction.
  private final Provider<PushNotificationsManager> managerProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  public QuestionAlarmReceiver_MembersInjector(Provider<PushNotificationsManager> managerProvider,
      Provider<PreferencesManager> preferencesProvider) {
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<QuestionAlarmReceiver> create(
      Provider<PushNotificationsManager> managerProvider,
      Provider<PreferencesManager> preferencesProvider) {
    return new QuestionAlarmReceiver_MembersInjector(managerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(QuestionAlarmReceiver instance) {
    // The manager is assigned before the preferences, and neither step checks for null.
    injectManager(instance, managerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // The annotation records which receiver field this helper writes; it can also be called alone to
  // set just that field.
  @InjectedFieldSignature("com.valsatix.android.features.interviewquestion.receiver.QuestionAlarmReceiver.manager")
  public static void injectManager(QuestionAlarmReceiver instance,
      PushNotificationsManager manager) {
    instance.manager = manager;
  }

  // Same direct assignment, for the preferences field.
  @InjectedFieldSignature("com.valsatix.android.features.interviewquestion.receiver.QuestionAlarmReceiver.preferences")
  public static void injectPreferences(QuestionAlarmReceiver instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
