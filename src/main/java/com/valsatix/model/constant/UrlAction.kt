/*
 * Lists actions a URL can carry, read by Gson from hyphenated strings; toString is not overridden,
 * so it returns the uppercase constant name.
 */
package com.valsatix.model.constant

import com.google.gson.annotations.SerializedName

enum class UrlAction {
    @SerializedName("rate-candidate")
    RATE_CANDIDATE,
    @SerializedName("view-candidate")
    VIEW_CANDIDATE,
    @SerializedName("view-candidates")
    VIEW_CANDIDATES,
    @SerializedName("view-resume")
    VIEW_RESUME,
    @SerializedName("signin-token")
    SIGNIN_TOKEN
}
