package com.valsatix.android.features.checkin.repository

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.checkin.Action
import com.valsatix.android.pojos.checkin.profileInfo.ProfileInfo

/**
 * What the server asks of the user at a check-in trigger: the action (NONE when nothing), the
 * token that resolves the check-in, and the profile info the action is about.
 */
data class CheckInResponse(
    @SerializedName("action") val action: Action = Action.NONE,
    @SerializedName("resolve_token") val resolveToken: String? = null,
    @SerializedName("profile_info") val profileInfo: ProfileInfo? = null,
)
