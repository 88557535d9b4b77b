/*
 * Builds one OkHttpClient and the Retrofit instances through Hilt's singleton component, then
 * creates the API interfaces from them. Every request from those APIs passes through the client's
 * interceptors in order: first the backend rewrite, then the session watcher, then logging.
 * Cookies come from the persistent jar, and responses are cached on disk under the app's cache
 * directory. Each Retrofit reads its base URL from BackendUrlRepository once, when it is built.
 * The rewrite interceptor then sends each call to whatever backend that repository names when the
 * request is made.
 */
package com.valsatix.android.runtime.modules.network

import android.content.Context
import android.webkit.CookieManager
import com.google.gson.Gson
import com.valsatix.android.R
import com.valsatix.android.app.managers.CoiManager
import com.valsatix.android.features.sessionstatushandler.SessionStatusWatcher
import com.valsatix.android.features.instantinterview.repository.InstantInterviewApi
import com.valsatix.android.features.onboarding.repository.OnboardingApi
import com.valsatix.android.repository.BackendUrlRepository
import com.valsatix.android.repository.api.CommonApi
import com.valsatix.android.repository.api.ContactApi
import com.valsatix.android.repository.api.InferredLocationApi
import com.valsatix.android.repository.api.ReferenceApi
import com.valsatix.android.repository.api.ResumeApi
import com.valsatix.android.repository.api.jobsapp.ParsedProfileApi
import com.valsatix.android.repository.api.jobsapp.SuggestedJobsApi
import com.valsatix.android.repository.cookie.ClearableCookieJar
import com.valsatix.android.repository.cookie.CookieDomain
import com.valsatix.android.repository.cookie.PersistentCookieJar
import com.valsatix.android.repository.jobsappapi.LocationAutoCompleteApi
import com.valsatix.android.networking.RxJava2ErrorHandlingCallAdapterFactory
import com.valsatix.android.runtime.modules.MainModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * The app's HTTP stack: one OkHttpClient (the session lives in its cookie jar, and its end is told
 * to the [SessionStatusWatcher]), and the Retrofit
 * instances of the app's backend, all on the base URL of [BackendUrlRepository].
 */
@Module(includes = [MainModule::class])
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB), the most the disk cache may hold before OkHttp
     * evicts entries.
     */
    private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024
    /**
     * The same value is used for connect, read and write, and each applies to its own phase, not
     * to the call as a whole.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * One jar for the whole process, so the client and every holder of the ClearableCookieJar see
     * the same cookies.
     */
    @Provides
    @Singleton
    fun provideCookieJar(@ApplicationContext context: Context): ClearableCookieJar = PersistentCookieJar(context)

    /**
     * Captures the host once, at first injection, and as a singleton keeps that host for the life
     * of the process.
     */
    @Provides
    @Singleton
    fun provideCookieDomain(backendUrlRepository: BackendUrlRepository): CookieDomain =
        CookieDomain(backendUrlRepository.host)

    /**
     * Returns the platform's process-wide WebView cookie store; nothing here links it to the jar
     * the client uses.
     */
    @Provides
    @Singleton
    fun providCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * The only OkHttpClient in the graph; ClickTracker and CoiManager reuse it, so they share its
     * cookies, cache, timeouts and interceptors.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        cookieJar: ClearableCookieJar,
        backendUrlRepository: BackendUrlRepository,
        sessionStatusWatcher: SessionStatusWatcher,
    ): OkHttpClient {
        // BASIC logs only the request line and the response status, time and size, not headers or
        // bodies, through Timber under the OkHttp tag.
        val logging = HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }
            .setLevel(HttpLoggingInterceptor.Level.BASIC)
        // These are application interceptors, so each runs once per call, before cookies and cache
        // are handled. The rewrite runs first, so the session watcher and the log both see the
        // final URL.
        return OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .cache(Cache(File(context.cacheDir, "http_cache"), CACHE_SIZE_BYTES))
            .addInterceptor(currentBackend(context.getString(R.string.backend_url).toHttpUrl(), backendUrlRepository))
            .addInterceptor(sessionStatusWatcher)
            .addInterceptor(logging)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The backend setting may change while the app runs (and the Retrofit instances live as long
     * as it does): a call addressed to the built-in backend, or to the one set when the client was
     * built, goes to the one the setting names now.
     */
    private fun currentBackend(builtIn: HttpUrl, backendUrlRepository: BackendUrlRepository): Interceptor {
        // Captured once, when the client is built, so calls aimed at the backend set at that
        // moment are still recognised after the setting changes.
        val startup = backendUrlRepository.baseUrl.toHttpUrl()
        return Interceptor { chain ->
            val request = chain.request()
            // Read again for every request, so a changed setting takes effect on the next call
            // without rebuilding the client or any Retrofit.
            val current = backendUrlRepository.baseUrl.toHttpUrl()
            // Only host and port are compared, not scheme, so http and https to the same host and
            // port both match. Calls to any other host, such as a click-tracking link, pass
            // through untouched.
            val addressed = listOf(builtIn, startup).any { request.url.host == it.host && request.url.port == it.port }
            // Unlike the match above, this check includes the scheme, so a call to the current
            // host and port over a different scheme is still rewritten.
            val alreadyCurrent = request.url.scheme == current.scheme &&
                request.url.host == current.host && request.url.port == current.port
            // Example: with built-in host A on port 443 and the setting now host B on port 8080, a
            // call to A:443/jobs leaves as B:8080/jobs using current's scheme. A call already to
            // B:8080 with that scheme goes out unchanged.
            if (!addressed || alreadyCurrent) {
                chain.proceed(request)
            } else {
                // Only scheme, host and port are replaced; the path, query and fragment come
                // unchanged from the request.
                val url = request.url.newBuilder().scheme(current.scheme).host(current.host).port(current.port).build()
                // newBuilder keeps the method, headers and body, so only the URL differs from the
                // original request.
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
    }

    /**
     * Every Retrofit in the module is built here, on the shared client, with the base URL read at
     * this moment, the RxJava 2 error-handling call adapter and the injected Gson. Retrofit
     * rejects a base URL whose path does not end in a slash.
     */
    private fun retrofit(backendUrlRepository: BackendUrlRepository, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(backendUrlRepository.baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * The unqualified binding, injected wherever no qualifier is asked for, as in
     * provideLocationAutoCompleteApi.
     */
    @Provides
    @Singleton
    fun provideRetrofit(backendUrlRepository: BackendUrlRepository, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        retrofit(backendUrlRepository, okHttpClient, gson)

    @Provides
    @Singleton
    @RetrofitQualifier.App
    fun provideAppRetrofit(backendUrlRepository: BackendUrlRepository, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        retrofit(backendUrlRepository, okHttpClient, gson)

    @Provides
    @Singleton
    @RetrofitQualifier.JobsApp
    fun provideJobsAppRetrofit(backendUrlRepository: BackendUrlRepository, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        retrofit(backendUrlRepository, okHttpClient, gson)

    /**
     * Unscoped, so each injection gets a new CoiManager, all sharing the one client.
     */
    @Provides
    fun provideCoiManager(okHttpClient: OkHttpClient): CoiManager = CoiManager(okHttpClient)

    @Provides
    @Singleton
    fun provideContactApi(@RetrofitQualifier.App retrofit: Retrofit): ContactApi = retrofit.create(ContactApi::class.java)

    @Provides
    @Singleton
    fun provideReferenceApi(@RetrofitQualifier.App retrofit: Retrofit): ReferenceApi = retrofit.create(ReferenceApi::class.java)

    @Provides
    @Singleton
    fun provideResumeApi(@RetrofitQualifier.App retrofit: Retrofit): ResumeApi = retrofit.create(ResumeApi::class.java)

    @Provides
    @Singleton
    fun provideCommonApi(@RetrofitQualifier.App retrofit: Retrofit): CommonApi = retrofit.create(CommonApi::class.java)

    @Provides
    @Singleton
    fun provideInferredLocationApi(@RetrofitQualifier.App retrofit: Retrofit): InferredLocationApi =
        retrofit.create(InferredLocationApi::class.java)

    /**
     * The APIs from here down use the JobsApp instance and those above use the App one; both are
     * built by retrofit() on the same client and base URL.
     */
    @Provides
    @Singleton
    fun provideSuggestedJobsApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): SuggestedJobsApi =
        retrofit.create(SuggestedJobsApi::class.java)

    @Provides
    @Singleton
    fun provideOnboardingApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): OnboardingApi =
        retrofit.create(OnboardingApi::class.java)

    @Provides
    @Singleton
    fun provideInstantInterviewApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): InstantInterviewApi =
        retrofit.create(InstantInterviewApi::class.java)

    @Provides
    @Singleton
    fun provideParsedProfileApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): ParsedProfileApi =
        retrofit.create(ParsedProfileApi::class.java)

    /**
     * Unscoped and on the unqualified Retrofit, so each injection creates a new proxy from that
     * same instance.
     */
    @Provides
    fun provideLocationAutoCompleteApi(retrofit: Retrofit): LocationAutoCompleteApi =
        retrofit.create(LocationAutoCompleteApi::class.java)
}
