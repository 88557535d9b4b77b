/*
 * `parseException` turns HTTP failures into the app's exceptions and returns every other exception
 * as the very same object. A 401 becomes UnauthorizedException, whose message comes from the
 * body's `error_message` field. Any other status becomes ApiException, which carries the code and
 * the body's `message` field. A body that isn't JSON gives a null message.
 */
package com.valsatix.android.repository.error

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ApiExceptionHandlerTest {

    private val handler = ApiExceptionHandler()

    /**
     * The body is tagged as JSON so the handler reads it the way a real backend error would
     * arrive.
     */
    private fun httpException(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun unauthorizedBecomesUnauthorizedException() {
        // The 401 case reads `error_message`, while the 422 case reads `message`: the two status
        // paths take their text from different keys.
        val parsed = handler.parseException(httpException(401, """{"error_message":"sign in"}"""))
        assertTrue(parsed is UnauthorizedException)
        assertEquals("sign in", parsed.message)
    }

    @Test
    fun errorStatusCarriesTheBackendMessage() {
        val parsed = handler.parseException(httpException(422, """{"message":"Email already used"}"""))
        assertTrue(parsed is ApiException)
        assertEquals(422, (parsed as ApiException).code)
        assertEquals("Email already used", parsed.message)
    }

    @Test
    fun unreadableBodyGivesNoMessage() {
        // An HTML body can't be parsed, yet the result is still an ApiException; only the message
        // is left null.
        val parsed = handler.parseException(httpException(500, "<html>oops</html>"))
        assertTrue(parsed is ApiException)
        assertNull(parsed.message)
    }

    @Test
    fun otherExceptionsPassThrough() {
        val io = IOException("offline")
        // `assertSame` checks identity, not equality, so the handler must return its argument
        // without wrapping or copying it.
        assertSame(io, handler.parseException(io))
    }
}
