/*
 * Checks how AccountRepositoryImpl turns backend answers into the privacy states and the download
 * result, using a hand-written AccountApi whose answers come from two mutable fields. Each test
 * sets `status` or `downloadCode` first and then calls the repository, so every call sees the
 * value set just before it. Status calls parse the current `status` JSON with Gson. `downloadData`
 * either returns a parsed body or throws a real Retrofit `HttpException`. The repository is
 * expected to pass success through, map a 403 to WrongAccessCodeException and rethrow any other
 * HTTP error unchanged.
 */
package com.valsatix.android.repository

import com.google.gson.Gson
import com.valsatix.android.features.ccpa.datarequest.WrongAccessCodeException
import com.valsatix.android.pojos.DownloadReady
import com.valsatix.android.pojos.NewDeletionRequest
import com.valsatix.android.pojos.NewRequest
import com.valsatix.android.pojos.PendingDeletionRequest
import com.valsatix.android.pojos.PendingRequest
import com.valsatix.android.repository.api.AccountApi
import com.valsatix.android.repository.response.DataDownloadResponse
import com.valsatix.android.repository.response.PrivacyRequestStatusResponse
import com.valsatix.android.repository.response.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException

/** The privacy screens go by these answers: which request stands, and whether the code was right. */
class AccountRepositoryImplTest {

    private val gson = Gson()
    /**
     * Read again on every status call, so reassigning it between calls changes the next answer.
     * The empty JSON object is the answer until a test sets one.
     */
    private var status = "{}"
    /**
     * A value of 200 makes the download succeed. Any other value makes the fake throw an
     * HttpException with that code.
     */
    private var downloadCode = 200

    /**
     * Every create or cancel call answers a plain success, so only the status and download paths
     * are under test.
     */
    private val api = object : AccountApi {
        override suspend fun requestDeletion(contactId: String) = ok()
        override suspend fun cancelDeletion(contactId: String) = ok()
        override suspend fun deletionStatus(contactId: String) = statusResponse()
        override suspend fun requestData(contactId: String) = ok()
        override suspend fun cancelDataRequest(contactId: String) = ok()
        override suspend fun dataRequestStatus(contactId: String) = statusResponse()
        override suspend fun downloadData(contactId: String, accessCode: String): DataDownloadResponse {
            if (downloadCode != 200) {
                // `retrofit2.Response` is written out in full because the imported `Response` is
                // the app's own response type. The error body is an empty JSON object, so only the
                // code can drive the repository's choice.
                throw HttpException(retrofit2.Response.error<Any>(downloadCode, "{}".toResponseBody()))
            }
            return gson.fromJson("""{"success":true,"url":"http://host/data.zip"}""", DataDownloadResponse::class.java)
        }
    }

    /**
     * The dispatcher argument is Unconfined, so the repository's work starts on the `runBlocking`
     * thread. The fake's methods call nothing suspending, so nothing is deferred to another
     * thread.
     */
    private val repository = AccountRepositoryImpl(api, Dispatchers.Unconfined)

    /**
     * Gson fills the app's Response type by reflection from a body with `success` set to true.
     */
    private fun ok() = gson.fromJson("""{"success":true}""", Response::class.java)

    private fun statusResponse() = gson.fromJson(status, PrivacyRequestStatusResponse::class.java)

    @Test
    fun dataRequestStatusFollowsTheBackend() = runBlocking {
        // "none" maps to NewRequest, "pending" to PendingRequest, and "ready" to DownloadReady.
        status = """{"status":"none"}"""
        assertEquals(NewRequest, repository.dataRequestStatus("1"))
        status = """{"status":"pending"}"""
        assertEquals(PendingRequest, repository.dataRequestStatus("1"))
        // Both expiration fields are expected to reach DownloadReady as the same strings, not
        // reparsed or reformatted.
        status = """{"status":"ready","expiration_date":"2027-01-31","expiration_time":"23:59"}"""
        assertEquals(DownloadReady("2027-01-31", "23:59"), repository.dataRequestStatus("1"))
    }

    @Test
    fun deletionIsPendingOnlyWhenTheBackendSaysSo() = runBlocking {
        status = """{"status":"pending"}"""
        assertEquals(PendingDeletionRequest, repository.deletionStatus("1"))
        status = """{"status":"none"}"""
        assertEquals(NewDeletionRequest, repository.deletionStatus("1"))
    }

    @Test
    fun aRightCodeGivesTheDownloadAndAWrongOneIsTold() {
        assertEquals("http://host/data.zip", runBlocking { repository.downloadData("1", "ABC") })
        // JUnit makes a new instance for each test, so setting the code here leaves the other
        // tests at 200.
        downloadCode = 403
        assertThrows(WrongAccessCodeException::class.java) { runBlocking { repository.downloadData("1", "XYZ") } }
        downloadCode = 500
        // A 500 is not wrapped: the caller gets the original HttpException type.
        assertThrows(HttpException::class.java) { runBlocking { repository.downloadData("1", "ABC") } }
    }
}
