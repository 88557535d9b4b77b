/*
 * Small extensions for the international feature: a PDF MIME check, plain-text request bodies,
 * whitespace collapsing, mapping throwables to IntlError and showing a resume in a PDFView.
 */
package com.valsatix.android.international.common

import com.github.barteksc.pdfviewer.PDFView
import com.valsatix.android.international.model.IntlError
import com.valsatix.android.international.model.IntlResume
import com.valsatix.android.networking.RetrofitException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String?.isPdfMimeType() = this == "application/pdf"

fun String.toMultiPartRequestBody(): RequestBody {
    return toRequestBody("text/plain".toMediaTypeOrNull())
}

/**
 * Drops leading whitespace and keeps only the last whitespace character of each run
 * that is followed by a non-whitespace character.
 */
fun String.trimExtraSpaces(): String {
    val result = StringBuilder(length)

    var lastCharWasNotWhitespace = false

    for ((index, char) in withIndex()) {
        if (char.isWhitespace().not()) {
            lastCharWasNotWhitespace = true
            result.append(char)
        } else if (lastCharWasNotWhitespace &&
            index < length - 1 &&
            this[index + 1].isWhitespace().not()
        ) {
            // Only the last whitespace of a run before a non-whitespace character is kept, so "  a
            // \t b  " becomes "a b"; trailing whitespace is dropped as well.
            result.append(char)
        }
    }

    return result.toString()
}

fun Throwable.intlError() = when {
    // Only network-kind RetrofitExceptions map to NETWORK; every other throwable becomes GENERIC.
    this is RetrofitException && kind == RetrofitException.Kind.NETWORK -> IntlError.NETWORK
    else -> IntlError.GENERIC
}

fun PDFView.loadResume(
    resume: IntlResume,
    zoom: Float = 2.25f
) {
    fromBytes(resume.data).load()
    zoomTo(zoom)
}
