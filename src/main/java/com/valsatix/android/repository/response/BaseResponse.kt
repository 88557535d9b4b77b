/*
 * The base class of most response bodies, read by Gson.
 */
package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Contact
import java.io.Serializable

/**
 * The fields every backend response may carry: whether the call succeeded, the error message when
 * it did not, the signed-in contact when it changed and the tracking id (ptid) of the session.
 */
open class BaseResponse : Serializable {

    /**
     * Stays false when the field is absent, so a missing flag reads as failure.
     */
    @SerializedName("success")
    val success: Boolean = false

    @SerializedName("error_message")
    val errorMessage: String? = null

    /**
     * Null when the contact did not change.
     */
    @SerializedName("contact")
    val contact: Contact? = null

    /**
     * Null when the answer carries none.
     */
    @SerializedName("ptid")
    val ptid: String? = null
}
