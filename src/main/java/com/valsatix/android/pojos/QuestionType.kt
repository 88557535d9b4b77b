/*
 * Lists the question types, each tied by SerializedName to its JSON string for Gson.
 */
package com.valsatix.android.pojos

import com.google.gson.annotations.SerializedName

import java.util.Locale

enum class QuestionType {
    @SerializedName("text")
    TEXT,
    @SerializedName("multiple-choice")
    MULTIPLE_CHOICE,
    @SerializedName("yes-no")
    YES_NO,
    @SerializedName("multiple-answer")
    MULTIPLE_ANSWER,
    @SerializedName("upload")
    UPLOAD,
    @SerializedName("date")
    DATE,
    @SerializedName("integer")
    INTEGER,
    @SerializedName("decimal")
    DECIMAL;

    /**
     * The name's underscores become dashes and it is lowercased, so MULTIPLE_CHOICE gives
     * multiple-choice, the same string as its SerializedName.
     */
    fun text() = this.name.replace("_", "-").toLowerCase(Locale.ROOT)

    companion object {
        val all = QuestionType.values()
        // Null or unmatched text gives TEXT, and matching is case-sensitive, so "Date" gives TEXT.
        fun from(text: String?): QuestionType = all.find { it.text() == text } ?: TEXT

    }
}
