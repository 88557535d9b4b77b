package com.valsatix.android.features.jobdetails.usecases;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Either id may be null; the call suspends, and Unit is its only result.
 */
public interface TrackNotificationUseCase {
  /**
   * Tracks a notification.
   */
  @Nullable
  Object trackNotification(@Nullable String notificationId, @Nullable String jobId,
      @NotNull Continuation<? super Unit> $completion);
}
