/*
 * Declares Retrofit endpoints for one contact's notifications: a paged list fetch, plus reading
 * and posting the last-viewed state, where both viewed calls return the same response type.
 */
package com.valsatix.android.features.notificationcenter.repository

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationCenterApi {
    /**
     * Retrofit leaves a null continueKey out of the query entirely.
     */
    @GET("notifications/contact/{contact_id}")
    suspend fun getNotifications(
        @Path("contact_id") contactId: String,
        @Query("continue_from") continueKey: String?,
    ): NotificationResponse

    @GET("notifications/viewed/{contact_id}")
    suspend fun getLastSeen(@Path("contact_id") contactId: String): NotificationLastSeenResponse

    @POST("notifications/viewed/{contact_id}")
    suspend fun updateLastSeen(@Path("contact_id") contactId: String): NotificationLastSeenResponse
}
