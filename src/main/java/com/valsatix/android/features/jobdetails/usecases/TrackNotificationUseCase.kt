/*
 * Suspending contract for recording a notification and its job; either id may be null.
 */
package com.valsatix.android.features.jobdetails.usecases

interface TrackNotificationUseCase {
    /**
     * Tracks a notification.
     */
    suspend fun trackNotification(notificationId: String?, jobId: String?)
}
