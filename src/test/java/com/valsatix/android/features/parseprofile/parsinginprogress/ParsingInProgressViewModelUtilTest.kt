/*
 * Checks fetchProfileRecursively, which calls parsedProfile until it can map the outcome to a
 * FetchingProfileResult. The local Api answers its n-th call with replies[n-1] and records each
 * retry argument, so a test scripts the server's answers and also sees how many calls were made
 * and with which counter. A 409 whose JSON body holds retry_after leads to another call with the
 * counter raised by one. A body without retry_after ends with its error_message, an empty success
 * gives NoProfile, and a thrown IOException gives an Error without a message.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import com.google.gson.Gson
import com.valsatix.android.core.serdes.SerDes
import com.valsatix.android.features.parseprofile.parsinginprogress.ParsingInProgressViewModelUtil.FetchingProfileResult
import com.valsatix.android.features.parseprofile.parsinginprogress.api.ParsingInProgressApi
import com.valsatix.android.pojos.Profile
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** The polling of the parsed resume: answer, retry as told by retry_after, or give up. */
class ParsingInProgressViewModelUtilTest {

    /**
     * Gson-backed SerDes, handed to the function under test along with the API.
     */
    private val serDes = SerDes(Gson())

    private class Api(private val replies: List<() -> Response<Profile>>) : ParsingInProgressApi {
        val retries = mutableListOf<Int>()
        override suspend fun parsedProfile(contactId: String, retry: Int): Response<Profile> {
            retries += retry
            // After recording, retries.size - 1 is this call's index, so the first call gets
            // replies[0]; a call past the end of the list throws IndexOutOfBoundsException and
            // fails the test.
            return replies[retries.size - 1]()
        }
    }

    /**
     * Builds a 409 error response whose body is the given JSON, the shape that both the retry case
     * and the error case use.
     */
    private fun processing(json: String): Response<Profile> =
        Response.error(409, json.toResponseBody("application/json".toMediaType()))

    @Test
    fun pollsAgainWhileTheServerSaysRetryAfterThenTakesTheProfile() = runBlocking {
        val profile = Profile(id = "p1", jobHistories = listOf(com.valsatix.android.pojos.JobHistory(position = "Teacher")))
        // A retry_after of 0 still triggers a second call, and that call gets the success.
        val api = Api(listOf({ processing("""{"retry_after":0}""") }, { Response.success(profile) }))
        val result = ParsingInProgressViewModelUtil.fetchProfileRecursively(api, serDes, "c1")
        assertEquals(FetchingProfileResult.Success(profile), result)
        // The counter starts at 0, and the single retry passes 1.
        assertEquals(listOf(0, 1), api.retries)
    }

    @Test
    fun anEmptyAnswerIsNoProfile() = runBlocking {
        val api = Api(listOf({ Response.success<Profile>(null) }))
        assertEquals(FetchingProfileResult.NoProfile, ParsingInProgressViewModelUtil.fetchProfileRecursively(api, serDes, "c1"))
    }

    @Test
    fun withoutRetryAfterItStopsWithTheServersMessage() = runBlocking {
        val api = Api(listOf({ processing("""{"error_message":"unreadable file"}""") }))
        assertEquals(FetchingProfileResult.Error("unreadable file"), ParsingInProgressViewModelUtil.fetchProfileRecursively(api, serDes, "c1"))
        // A single call with counter 0 shows that there is no retry without retry_after.
        assertEquals(listOf(0), api.retries)
    }

    @Test
    fun aNetworkFailureIsAnErrorWithoutMessage() = runBlocking {
        val api = Api(listOf({ throw IOException("offline") }))
        // The function turns the exception thrown by the reply into Error(null), leaving out the
        // exception's own text.
        assertEquals(FetchingProfileResult.Error(null), ParsingInProgressViewModelUtil.fetchProfileRecursively(api, serDes, "c1"))
    }
}
