/*
 * Checks how ProfileErrorUtil turns a failed call into a message. A backend error body's message
 * text becomes StringWrapper.Plain, any other failure falls back to the screen's resource id, and
 * null gives null. It also checks that the per-field "errors" map can be read from the same body
 * and that a later userMessage call on that exception still finds the message.
 */
package com.valsatix.android.profile

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ProfileErrorUtilTest {

    /**
     * Builds the exception Retrofit raises for a non-2xx response, carrying a JSON body with the
     * given text.
     */
    private fun httpException(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun theBackendsMessageIsShownForARejectedSave() {
        val message = ProfileErrorUtil.userMessage(httpException(422, """{"error_message":"Phone number is invalid"}"""), R.string.error_generic_save)
        assertEquals(StringWrapper.Plain("Phone number is invalid"), message)
    }

    @Test
    fun otherFailuresShowTheScreensDefaultMessage() {
        assertEquals(StringWrapper.Resource(R.string.error_generic_save), ProfileErrorUtil.userMessage(IOException("offline"), R.string.error_generic_save))
        // A 500 whose body is not JSON also falls back to the default message.
        assertEquals(StringWrapper.Resource(R.string.error_generic_save), ProfileErrorUtil.userMessage(httpException(500, "<html>"), R.string.error_generic_save))
        assertNull(ProfileErrorUtil.userMessage(null, R.string.error_generic_save))
    }

    @Test
    fun fieldErrorsAreReadWithoutConsumingTheBody() {
        val error = httpException(422, """{"message":"Check the fields","errors":{"phone_number":["Too short"],"email":"Taken"}}""")
        // The list value ["Too short"] maps to "Too short", and the plain string "Taken" is kept
        // as it is.
        assertEquals(mapOf("phone_number" to "Too short", "email" to "Taken"), ProfileErrorUtil.innerErrorsMap(error))
        // The message is still there after the field errors were read.
        assertEquals(StringWrapper.Plain("Check the fields"), ProfileErrorUtil.userMessage(error, R.string.error_generic_save))
        assertNull(ProfileErrorUtil.innerErrorsMap(IOException("offline")))
    }
}
