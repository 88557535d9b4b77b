/*
 * Creates qualification grade notification workers. It combines two values known only when the
 * work runs, the Context and WorkerParameters, with a push notifications manager and a user
 * manager read from providers. It implements no Factory interface. The assisted factory
 * implementation calls get with the run-time values.
 */
package com.valsatix.android.features.qualificationgrades;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.app.pushnotifications.PushNotificationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QualificationGradeNotificationWorker_Factory {
  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public QualificationGradeNotificationWorker_Factory(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * The managers are read from their providers on every call. Each worker gets whatever the
   * providers return at that moment.
   */
  public QualificationGradeNotificationWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, pushNotificationsManagerProvider.get(), userManagerProvider.get());
  }

  public static QualificationGradeNotificationWorker_Factory create(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new QualificationGradeNotificationWorker_Factory(pushNotificationsManagerProvider, userManagerProvider);
  }

  /**
   * Argument order matches the worker constructor: run-time values first, then the two injected
   * managers.
   */
  public static QualificationGradeNotificationWorker newInstance(Context context,
      WorkerParameters workerParams, PushNotificationsManager pushNotificationsManager,
      UserManager userManager) {
    return new QualificationGradeNotificationWorker(context, workerParams, pushNotificationsManager, userManager);
  }
}
