/*
 * Holds a skill's name, endorsement count and verified flag for kotlinx serialization and Android
 * parceling.
 */
package com.valsatix.android.pojos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Skill(
    val name: String? = null,
    val endorsements: Int = 0,
    val verified: Boolean = false,
) : Parcelable
