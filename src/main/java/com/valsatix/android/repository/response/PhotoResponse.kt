/*
 * The result of a photo upload.
 */
package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName

class PhotoResponse : BaseResponse() {

    /** The URL of the stored photo. */
    @SerializedName("avatar_url")
    val avatarUrl: String? = null
}
