/*
 * Seniority levels as lowercase JSON codes; NONE keeps its own name.
 */
package com.valsatix.model

import com.google.gson.annotations.SerializedName

enum class Experience {
    @SerializedName("entry")
    ENTRY,
    @SerializedName("mid")
    MID,
    @SerializedName("senior")
    SENIOR,
    NONE
}
