/*
 * The profile returned by a profile call.
 */
package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Profile

class ProfileResponse : BaseResponse() {

    /**
     * Null when absent.
     */
    @SerializedName("profile")
    val profile: Profile? = null
}
