/*
 * Lists employment types, mapped through Gson to lowercase JSON strings.
 */
package com.valsatix.model.constant

import com.google.gson.annotations.SerializedName

enum class JobType {
    @SerializedName("full_time")
    FULL_TIME,
    @SerializedName("part_time")
    PART_TIME,
    @SerializedName("contractor")
    CONTRACTOR,
    @SerializedName("temporary")
    TEMPORARY,
    @SerializedName("other")
    OTHER;

    /**
     * Lowercasing the name matches each serialized name; for example, PART_TIME gives "part_time".
     */
    override fun toString(): String = this.name.lowercase()
}
