/*
 * Holds one answer to a question as read from JSON through Gson field names, and copies it across
 * Android parcels. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a parcel stores values without their names.
 */
package com.valsatix.android.pojos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

class Answer(
    @SerializedName("correct") var correct: Boolean? = null,

    @SerializedName("question") var question: Question? = null,

    @SerializedName("value") var value: String? = null,

    @SerializedName("mime_type") var mimeType: String? = null,

    @SerializedName("upload_url") var uploadUrl: String? = null,

    @SerializedName("upload_filename") val uploadFilename: String? = null,

    @SerializedName("upload_pdf") var uploadPdf: String? = null,

    @SerializedName("time_taken") val timeTaken: Int = 0
) : Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. The nullable Boolean is
     * read with readValue, so a null correct comes back as null rather than false.
     */
    constructor(source: Parcel) : this(
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readParcelable<Question>(Question::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt()
    )

    /** True once the question has a value or an uploaded file. */
    val hasAnswer: Boolean
        get() = !value.isNullOrEmpty() || !uploadUrl.isNullOrEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(correct)
        writeParcelable(question, 0)
        writeString(value)
        writeString(mimeType)
        writeString(uploadUrl)
        writeString(uploadFilename)
        writeString(uploadPdf)
        writeInt(timeTaken)
    }

    /**
     * JvmField exposes CREATOR as a static field, because Android looks it up by that name when it
     * rebuilds an Answer from a parcel.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Answer> {
            override fun createFromParcel(source: Parcel): Answer = Answer(source)
            override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
        }
    }
}
