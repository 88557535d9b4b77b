/*
 * Holds a histogram's bucket lower bounds and matching probabilities, readable by both
 * kotlinx.serialization and Gson, and turns them into bar heights scaled so the largest is 72,
 * plus three bucket values for labels.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable
data class PredictorHistogram(

    @SerialName("bucket_min_list")
    @SerializedName("bucket_min_list")
    val bucketMinList: List<Float> = emptyList(),

    @SerialName("bucket_probability_list")
    @SerializedName("bucket_probability_list")
    val bucketProbabilityList: List<Float> = emptyList(),
) {

    fun getHistogramHeights(): List<Int>? {
        val maxHeight = 72f
        // Returns null only when the probability list is empty; for example, probabilities 0.1,
        // 0.4 and 0.2 give heights 18, 72 and 36.
        return bucketProbabilityList.maxOrNull()?.let {
            val maxProbability = it
            bucketProbabilityList.map { probability ->
                (probability * maxHeight / maxProbability).roundToInt()
            }
        }
    }

    /**
     * Return the first, middle, and last elements of the bucketMinList
     */
    fun getHistogramValues(): List<Float> =
        listOf(
            bucketMinList.first(),
            bucketMinList[bucketMinList.size / 2],
            bucketMinList.last()
        )
}
