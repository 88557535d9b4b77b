/*
 * Lists the hiring roles a user can hold, each mapped through Gson to a JSON string with spaces,
 * slashes or hyphens that the constant name cannot carry.
 */
package com.valsatix.model.constant

import com.google.gson.annotations.SerializedName

enum class HiringTitle {
    @SerializedName("admin")
    ADMIN,
    @SerializedName("hr / talent professional")
    HR__TALENT_PROFESSIONAL,
    @SerializedName("manager / head of department")
    MANAGER__OF_DEPARTMENT,
    @SerializedName("director / vp")
    DIRECTOR__VP,
    @SerializedName("c-level")
    C_LEVEL,
    @SerializedName("business owner")
    BUSINESS_OWNER,
    @SerializedName("recruiting/staffing firm")
    RECRUITING__STAFFING_FIRM,
    @SerializedName("other")
    OTHER;

    /**
     * Returns the same string as each constant's serialized name, spelled out because it cannot be
     * derived from the name: RECRUITING__STAFFING_FIRM gives "recruiting/staffing firm", with no
     * spaces around the slash.
     */
    override fun toString(): String = when (this) {
        ADMIN -> "admin"
        HR__TALENT_PROFESSIONAL -> "hr / talent professional"
        MANAGER__OF_DEPARTMENT -> "manager / head of department"
        DIRECTOR__VP -> "director / vp"
        C_LEVEL -> "c-level"
        BUSINESS_OWNER -> "business owner"
        RECRUITING__STAFFING_FIRM -> "recruiting/staffing firm"
        OTHER -> "other"
    }
}
