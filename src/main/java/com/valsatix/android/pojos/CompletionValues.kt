/*
 * Carries eight integer values, one per named section. Gson reads them from snake_case keys, and
 * Parcelize lets them pass between Android components; any value left out defaults to zero.
 */
package com.valsatix.android.pojos

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CompletionValues(

	@SerializedName("location")
	val location: Int = 0,

	@SerializedName("school_history")
	val schoolHistory: Int = 0,

	@SerializedName("resume")
	val resume: Int = 0,

	@SerializedName("name")
	val name: Int = 0,

	@SerializedName("reference")
	val reference: Int = 0,

	@SerializedName("job_history")
	val jobHistory: Int = 0,

	@SerializedName("email_address")
	val emailAddress: Int = 0,

	@SerializedName("headline")
	val headline: Int = 0,

) : Parcelable
