/*
 * Adds the is_new flag to the shared BaseResponse fields, for the answers of calls that sign in.
 */
package com.valsatix.android.features.login.repository

import com.google.gson.annotations.SerializedName
import com.valsatix.android.repository.response.BaseResponse

/**
 * The answer to a sign-in: the signed-in contact (in [BaseResponse.contact]) and whether it was
 * created by this call.
 */
class ContactResponse : BaseResponse() {

    @SerializedName("is_new")
    val isNew: Boolean = false
}
