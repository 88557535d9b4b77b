/*
 * Holds a file's bytes, name and type; data starts empty.
 */
package com.valsatix.android.pojos

/**
 * A resume file read from the device before upload.
 */
class ResumeFileValues {
    var data: ByteArray = ByteArray(0)
    var fileName: String? = null
    var mimeType: String? = null
}
