/*
 * Holds one question as Gson maps it from JSON keys such as answer_minimum, and as a Parcelable
 * that Android can pass between components, with its choices listed as QuestionChoice items.
 */
package com.valsatix.android.pojos

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * answerMinimum and answerMaximum are kept as strings, and isRequired has no field of its own, so
 * only optional decides it.
 */
@Parcelize
data class Question(
    @SerializedName("type")
    var type: QuestionType = QuestionType.TEXT,
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("choices")
    var choices: List<QuestionChoice>? = emptyList(),
    @SerializedName("question")
    var question: String? = "",
    @SerializedName("dealbreaker")
    var dealbreaker: Boolean? = false,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("optional")
    var optional: Boolean = false,
    @SerializedName("answer_minimum")
    var answerMinimum: String? = null,
    @SerializedName("answer_maximum")
    var answerMaximum: String? = null
) : Parcelable {
    /** A question that is not optional needs an answer. */
    val isRequired: Boolean
        get() = !optional
}
