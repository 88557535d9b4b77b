/*
 * Holds one item of a predictor batch response, which either Gson or kotlinx.serialization can
 * decode because each JSON key is mapped through both libraries' annotations.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PredictorBatchResponseItem(

	@SerialName("annualized_min")
	@SerializedName("annualized_min")
	val annualizedMin: Float? = null,

	@SerialName("annualized_max")
	@SerializedName("annualized_max")
	val annualizedMax: Float? = null,

	@SerializedName("median")
	val median: Float? = null,

	@SerializedName("mean")
	val mean: Float? = null,

	@SerializedName("p10")
	val p10: Float? = null,

	@SerializedName("p90")
	val p90: Float? = null,

	@SerialName("preferred_interval")
	@SerializedName("preferred_interval")
	val preferredInterval: String? = null,

	@SerializedName("histogram")
	val histogram: PredictorHistogram? = null,

	@SerialName("update_timestamp")
	@SerializedName("update_timestamp")
	val updateTimestamp: String? = null,

	@SerializedName("url")
	val url: String? = null
)
