/*
 * Skill record usable with both kotlinx.serialization and Parcelize; every field has a default, so
 * absent keys still decode.
 */
package com.valsatix.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Skill(
    val name: String? = null,
    val endorsements: Int = 0,
    val verified: Boolean = false
) : Parcelable
