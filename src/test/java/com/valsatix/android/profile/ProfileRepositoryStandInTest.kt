/*
 * Runs ProfileRepositoryImpl over a real Retrofit and OkHttp stack against a BackendStandIn. It
 * checks that a saved profile reads back, that a refused save leaves profileState unchanged, and
 * that a request without a session gets no profile. repository builds a fresh client on each call
 * and adds a session cookie only when one is given. A second instance therefore sees only what the
 * backend kept, not the first instance's in-memory state.
 */
package com.valsatix.android.profile

import android.app.Application
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.ProfileFullName
import com.valsatix.android.repository.ProfileRepositoryImpl
import com.valsatix.android.repository.api.ProfileApi
import com.valsatix.backend.BackendStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's profile repository against the backend stand-in: what it saves, it reads back. Under
 * Robolectric, as OkHttp looks at the Android platform it runs on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileRepositoryStandInTest {

    /**
     * The backend is started with 0, and the tests reach it at whatever address url() reports.
     */
    private val backend = BackendStandIn(0).start()

    private fun repository(session: String?): ProfileRepositoryImpl {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // With a null session no Cookie header is added at all, which is what the
                // signed-out test depends on.
                session?.let { request.header("Cookie", "session=$it") }
                chain.proceed(request.build())
            }
            .build()
        val api = Retrofit.Builder()
            .baseUrl(backend.url())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ProfileApi::class.java)
        // The repository's calls run on Dispatchers.IO, and runBlocking in each test waits for
        // them to finish.
        return ProfileRepositoryImpl(api, Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSavedProfileIsReadBackAndItsVisibilityToggles() = runBlocking {
        val repository = repository(session = "1")
        val profile = repository.refreshProfile().getOrThrow()
        assertEquals("Jane", profile.fullName?.firstName)
        assertEquals("jane@example.com", profile.email)

        repository.updateProfile(
            profile.copy(headline = "Barista with 5 years", phoneNumber = "512-555-0100", fullName = ProfileFullName("Janet", "Doe")),
        ).getOrThrow()
        // A new repository instance is used here, so the values read come from the backend rather
        // than from the first instance's state.
        val again = repository(session = "1").refreshProfile().getOrThrow()
        assertEquals("Barista with 5 years", again.headline)
        assertEquals("512-555-0100", again.phoneNumber)
        assertEquals("Janet Doe", again.name)
        // The name change also reaches the users record for contact "1", not only the profile.
        assertEquals("Janet", backend.store.find("users", "contact_id", "1")!!.get("first_name").asString)

        assertFalse(again.isPublic)
        assertTrue(repository.toggleVisibility(again, true).getOrThrow().isPublic)
        // toggleVisibility also updates the repository's shared profileState, not just the value
        // it returns.
        assertTrue(repository.profileState.value!!.isPublic)
    }

    @Test
    fun aRejectedSaveKeepsTheLastProfile() = runBlocking {
        val repository = repository(session = "1")
        val profile = repository.refreshProfile().getOrThrow()
        // "call me" is not a valid phone number, so the backend refuses the save.
        assertTrue(repository.updateProfile(profile.copy(phoneNumber = "call me")).isFailure)
        // The state still holds the profile from the last successful refresh.
        assertEquals(profile, repository.profileState.value)
    }

    @Test
    fun signedOutThereIsNoProfile() = runBlocking {
        val repository = repository(session = null)
        assertTrue(repository.refreshProfile().isFailure)
        assertEquals(null as Profile?, repository.profileState.value)
    }
}
