/*
 * Holds benefit flags parsed from JSON and turns the enabled ones into a comma-separated label
 * list, in a fixed order that puts medical first. Instances can be parcelled and Java-serialized.
 */
package com.valsatix.android.pojos

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BenefitsAndPerks(
        @SerializedName("vision") private val vision: Boolean = false,
        @SerializedName("medical") private val medical: Boolean = false,
        @SerializedName("dental") private val dental: Boolean = false,
        @SerializedName("life_insurance") private val lifeInsurance: Boolean = false,
        @SerializedName("401k") private val has401k: Boolean = false)
    : Parcelable, Serializable {

    /**
     * Order is medical, vision, dental, life, 401k, whatever the declaration order; for example,
     * medical and dental set gives "Health, Dental", and no flags gives an empty string.
     */
    override fun toString(): String {
        val sb = mutableListOf<String>()
        if (medical) {
            sb.add(medicalDisplayValue)
        }
        if (vision) {
            sb.add(visionDisplayValue)
        }
        if (dental) {
            sb.add(dentalDisplayValue)
        }
        if (lifeInsurance) {
            sb.add(lifeInsuranceDisplayValue)
        }
        if (has401k) {
            sb.add(has401KDisplayValue)
        }
        return sb.joinToString(separator = ", ")
    }

    fun hasBenefits(): Boolean {
        return vision || medical || lifeInsurance || dental || has401k
    }

    companion object {
        /**
         * Fixes the Java serialization identity so stored instances stay readable after compatible
         * class changes.
         */
        private const val serialVersionUID = 2388589810307658873L
        const val medicalDisplayValue = "Health"
        const val visionDisplayValue = "Vision"
        const val dentalDisplayValue = "Dental"
        const val lifeInsuranceDisplayValue = "Life"
        const val has401KDisplayValue = "401K"
    }
}
