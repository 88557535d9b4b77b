/*
 * One answer choice of a Question, read by Gson from id, text and correct, and passed as a
 * Parcelable.
 */
package com.valsatix.android.pojos

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionChoice(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("correct")
    var correct: Boolean = false
) : Parcelable
