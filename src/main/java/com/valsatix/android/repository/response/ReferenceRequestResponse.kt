/*
 * Lists whom a reference request reached.
 */
package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName

/**
 * The answer to a reference request: the addresses the request was sent to.
 */
class ReferenceRequestResponse : BaseResponse() {

    /**
     * Empty when the field is absent.
     */
    @SerializedName("emails")
    val emails: List<String> = emptyList()
}
