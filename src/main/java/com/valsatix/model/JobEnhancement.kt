/*
 * Named job add-on with an optional title and description, usable as Parcelable or Serializable.
 */
package com.valsatix.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class JobEnhancement(
    val name: String,
    val title: String?,
    val description: String?
): Parcelable, Serializable
