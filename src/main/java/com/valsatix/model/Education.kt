/*
 * Education levels that Gson reads and writes as lowercase JSON codes.
 */
package com.valsatix.model

import com.google.gson.annotations.SerializedName

enum class Education {
    @SerializedName("ged")
    GED,
    @SerializedName("assoc")
    ASSOC,
    @SerializedName("undergrad")
    UNDERGRAD,
    @SerializedName("grad")
    GRAD,
    /**
     * NONE has no annotation, so Gson uses its constant name.
     */
    NONE
}
