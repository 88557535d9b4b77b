/*
 * Lists job benefits mapped to JSON strings through Gson.
 */
package com.valsatix.model.constant

import com.google.gson.annotations.SerializedName

enum class Benefit {
    @SerializedName("vision")
    VISION,
    @SerializedName("medical")
    MEDICAL,
    @SerializedName("dental")
    DENTAL,
    @SerializedName("life_insurance")
    LIFE_INSURANCE,
    @SerializedName("401k")
    _401K,
    NONE;

    /**
     * Lowercases the constant name, so _401K prints "_401k" rather than its JSON "401k"; NONE has
     * no serialized name, so Gson writes it as "NONE".
     */
    override fun toString(): String = this.name.lowercase()
}
