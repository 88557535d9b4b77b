/*
 * Declares the contact photo upload, which reports failure in its Result; a successful value may
 * be null.
 */
package com.valsatix.android.repository

import android.net.Uri

interface ContactRepository {

    /**
     * Uploads the image at [uri] as the contact's photo; the result is the URL of the stored
     * photo, to put in the profile.
     */
    suspend fun uploadPhoto(uri: Uri): Result<String?>
}
