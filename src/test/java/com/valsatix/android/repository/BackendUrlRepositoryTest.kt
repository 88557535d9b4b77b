/*
 * `resolve` takes a base URL, a path and a flag. A relative path is appended to the base's path, a
 * path starting with a slash replaces the base's path and keeps only the host, and a full URL
 * comes back unchanged. `withTrailingSlash` adds a slash only when one is missing.
 */
package com.valsatix.android.repository

import org.junit.Assert.assertEquals
import org.junit.Test

class BackendUrlRepositoryTest {

    private val base = "http://localhost:8080/api/"

    @Test
    fun relativePathResolvesAgainstTheBaseUrl() {
        assertEquals("http://localhost:8080/api/resume/1.pdf", BackendUrlRepository.resolve(base, "resume/1.pdf", false))
    }

    @Test
    fun rootedPathResolvesAgainstTheHost() {
        assertEquals("http://localhost:8080/files/1.pdf", BackendUrlRepository.resolve(base, "/files/1.pdf", false))
    }

    @Test
    fun fullUrlStaysAsItIs() {
        assertEquals("https://cdn.example.org/1.pdf", BackendUrlRepository.resolve(base, "https://cdn.example.org/1.pdf", false))
        // When the third argument is true, even a relative path comes back exactly as given.
        assertEquals("resume/1.pdf", BackendUrlRepository.resolve(base, "resume/1.pdf", true))
    }

    @Test
    fun baseUrlGetsATrailingSlash() {
        assertEquals("http://10.0.2.2:8080/", BackendUrlRepository.withTrailingSlash("http://10.0.2.2:8080"))
        assertEquals(base, BackendUrlRepository.withTrailingSlash(base))
    }
}
