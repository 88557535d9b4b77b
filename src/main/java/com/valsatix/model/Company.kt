package com.valsatix.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Non-null fields default to empty strings, so a missing value reads as "" rather than null; only
 * url, description and logoUrl may be null.
 */
@Parcelize
data class Company(
    val encryptedId: String = "",
    val id: String = "",
    val url: String? = null,
    val name: String = "",
    val description: String? = null,
    val logoUrl: String? = null
) : Parcelable
