/*
 * A plain acknowledgement, not a BaseResponse.
 */
package com.valsatix.android.repository.response;

import com.google.gson.annotations.SerializedName;

/**
 * A bare acknowledgement from the backend.
 */
public class Response {

    /**
     * False when the JSON omits it.
     */
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
