package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An uploaded resume file. uploadId names the upload and keys the local PDF cache.
 */
@Parcelize
data class Resume(
    @SerializedName("upload_id")
    val uploadId: String? = null,
    @SerializedName("filename")
    val fileName: String? = null,
    @SerializedName("mime_type")
    val mimeType: String? = null,
    @SerializedName("pdf_url")
    val pdfUrl: String? = null,
    @SerializedName("pdf_status_url")
    val pdfStatusUrl: String? = null,
    @SerializedName("uploaded_timestamp")
    val uploadedTimestamp: String? = null,
) : Parcelable
