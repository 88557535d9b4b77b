package com.valsatix.android.features.parseprofile.resumeoptions.repository

import com.valsatix.android.pojos.ProfileResume
import com.valsatix.android.pojos.Resume
import java.io.File

/**
 * Upload failures come back inside the Result instead of being thrown, so callers must check it.
 */
interface ResumeRepository {
    /**
     * Uploads resume to the back-end to parse with the profile data.
     *
     * @param fileName a name of file
     * @param file byte array of PDF file
     *
     * @return [Resume] object if upload and parsing succeed, Exception otherwise
     */
    suspend fun uploadResume(
        fileName: String,
        file: ByteArray,
    ): Result<Resume>

    /**
     * @param resume [ProfileResume] response with url to the file
     * @return File on success
     *
     * Downloads the file from its url
     */
    suspend fun getResumePdfFile(
        resume: ProfileResume,
    ): Result<File>
}
