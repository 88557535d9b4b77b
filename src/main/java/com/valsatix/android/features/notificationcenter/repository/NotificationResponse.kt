package com.valsatix.android.features.notificationcenter.repository

import com.google.gson.annotations.SerializedName

/**
 * A page of the contact's notifications, newest first; continueFrom fetches the next page.
 */
data class NotificationResponse(
    @SerializedName("notifications") val notifications: List<NotificationData> = emptyList(),
    @SerializedName("continue_from") val continueFrom: String? = null,
)

/**
 * One notification; a job notification names its job by encrypted id.
 */
data class NotificationData(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("job_encrypted_id") val jobEncryptedId: String? = null,
)

/**
 * When the contact last looked at the notifications, and how many came since.
 */
data class NotificationLastSeenResponse(
    @SerializedName("last_seen") val lastSeen: String? = null,
    @SerializedName("unseen_count") val unseenCount: Int = 0,
)
