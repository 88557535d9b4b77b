/*
 * Uploads a contact photo by reading the whole content URI into memory on the IO dispatcher and
 * posting it as one multipart part named photo.
 */
package com.valsatix.android.repository

import android.content.Context
import android.net.Uri
import com.valsatix.android.repository.api.PhotoApi
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class ContactRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: PhotoApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ContactRepository {

    override suspend fun uploadPhoto(uri: Uri): Result<String?> = withContext(dispatcher) {
        runCatching {
            val resolver = context.contentResolver
            // With no type from the provider, the bytes are labelled image/jpeg.
            val mimeType = resolver.getType(uri) ?: "image/jpeg"
            // A null stream becomes an IllegalStateException and so a failed Result; use closes
            // the stream even if reading throws.
            val bytes = checkNotNull(resolver.openInputStream(uri)) { "cannot open $uri" }.use { it.readBytes() }
            val part = MultipartBody.Part.createFormData(
                "photo",
                uri.lastPathSegment ?: "photo",
                bytes.toRequestBody(mimeType.toMediaTypeOrNull()),
            )
            val response = api.uploadPhoto(part)
            // An unsuccessful response fails the Result with the backend's message, so avatarUrl
            // is returned only for accepted uploads.
            check(response.success) { response.errorMessage ?: "photo upload failed" }
            response.avatarUrl
        }.onFailure { Timber.e(it, "upload_photo_error") }
    }
}
