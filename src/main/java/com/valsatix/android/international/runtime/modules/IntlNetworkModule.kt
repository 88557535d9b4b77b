/*
 * Builds the HTTP stack for the international job details, job alerts and job search services.
 * Each service has its own named singleton OkHttp client with timeouts and header logging. On top
 * of that client sits a named Retrofit with the shared Gson converter and error-handling call
 * adapter, and the service's API interface is created from that Retrofit, so calls flow from API
 * to Retrofit to client. A separate click-tracking client never follows redirects. The Retrofit
 * and API providers are unscoped, so Dagger builds a new one for each injection while the clients
 * underneath stay shared.
 */
package com.valsatix.android.international.runtime.modules

import android.app.Application
import com.google.gson.Gson
import com.valsatix.android.R
import com.valsatix.android.international.repository.api.IntlJobApi
import com.valsatix.android.international.repository.api.IntlSearchApi
import com.valsatix.android.international.repository.api.IntlZipAlertsApi
import com.valsatix.android.networking.RxJava2ErrorHandlingCallAdapterFactory
import com.valsatix.android.runtime.modules.MainModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Gson is injected below but not provided here, so it must be bound elsewhere in the graph this
 * module joins.
 */
@Module(includes = [(MainModule::class)])
@InstallIn(SingletonComponent::class)
class IntlNetworkModule {

    /**
     * OkHttp client just for click tracking (doesn't follow redirects)
     */
    @Provides
    @Singleton
    @Named("intl_click_tracking_http_client")
    fun provideClickTrackingOkHttpClient()
            : OkHttpClient {
        // With both redirect flags off, a 3xx response is handed back to the caller unchanged
        // instead of being followed, so the caller can inspect the redirect itself.
        return OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
    }

    /**
     * Job API for international job details
     */
    @Provides
    fun provideIntlJobApi(@Named("intl_jbio_retrofit") retrofitJobBoardIo: Retrofit)
    : IntlJobApi {
        // The qualifier must match the name on provideIntlJobBoardIoRetrofit exactly, or Dagger
        // fails at compile time with a missing binding.
        return retrofitJobBoardIo.create(IntlJobApi::class.java)
    }

    /**
     * Retrofit for International Job Details
     */
    @Provides
    @Named("intl_jbio_retrofit")
    fun provideIntlJobBoardIoRetrofit(
            app: Application,
            @Named("intl_jbio_okhttp_client") okHttpClient: OkHttpClient,
            gson: Gson
    ) : Retrofit {
        // The base URL is a setting (IntlBaseUrls): a string resource, or under the backend
        // setting when that is set.
        return Retrofit.Builder()
                .baseUrl(IntlBaseUrls.get(app, R.string.intl_jbio_url, IntlBaseUrls.JOB_BOARD_IO))
                .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
    }

    /**
     * Search API for international job search
     */
    @Provides
    fun provideIntlSearchApi(@Named("intl_zipsearch_retrofit") retrofitSearch: Retrofit)
            : IntlSearchApi {
        // The search interface is created on the zipsearch Retrofit, so its calls use that base
        // URL and the one service client without an app interceptor.
        return retrofitSearch.create(IntlSearchApi::class.java)
    }

    /**
     * ZipAlerts API for international job alerts
     */
    @Provides
    fun provideIntlZipAlertsApi(@Named("intl_zipalerts_retrofit") retrofitAlerts: Retrofit)
            : IntlZipAlertsApi {
        // Uses the zipalerts Retrofit, so alerts calls go to the zipalerts base URL.
        return retrofitAlerts.create(IntlZipAlertsApi::class.java)
    }

    /**
     * Retrofit for International Job ZipAlerts
     */
    @Provides
    @Named("intl_zipalerts_retrofit")
    fun provideIntlZipAlertsRetrofit(
            app: Application,
            @Named("intl_zipalerts_okhttp_client") okHttpClient: OkHttpClient,
            gson: Gson
    ) : Retrofit {
        // This is assembled the same way as the job-details Retrofit and differs only in the URL
        // resource, the fallback key and the client. If the resolved URL has a path that does not
        // end in "/", Retrofit.Builder.baseUrl throws IllegalArgumentException when this provider
        // runs.
        return Retrofit.Builder()
                .baseUrl(IntlBaseUrls.get(app, R.string.intl_zipalerts_url, IntlBaseUrls.ZIP_ALERTS))
                .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
    }

    /**
     * Retrofit for International Job Search
     */
    @Provides
    @Named("intl_zipsearch_retrofit")
    fun provideIntlZipSearchRetrofit(
            app: Application,
            @Named("intl_zipsearch_okhttp_client") okHttpClient: OkHttpClient,
            gson: Gson
    ) : Retrofit {
        // Search requests go through a client with no app-specific interceptor, so they leave
        // exactly as Retrofit builds them.
        return Retrofit.Builder()
                .baseUrl(IntlBaseUrls.get(app, R.string.intl_zipsearch_url, IntlBaseUrls.ZIP_SEARCH))
                .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
    }

    /**
     * Job Board IO OkHttpClient
     */
    @Provides
    @Named("intl_jbio_okhttp_client")
    @Singleton
    fun provideJobBoardIoOkHttpClient(app: Application): OkHttpClient {
        // Logging interceptor for Retrofit logging
        val loggingInterceptor = HttpLoggingInterceptor { message -> logJobBoardIo(message) }
        // HEADERS logs the request and response lines plus their headers, but never bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS

        // Application interceptors run in the order they are added, so JobBoardIoInterceptor sees
        // each request first and the logger records it after any changes that interceptor makes.
        // Writes get 60 s, against 30 s for connect and read.
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(JobBoardIoInterceptor(app))
                .addInterceptor(loggingInterceptor)
                .build()
    }

    /**
     * ZipAlerts OkHttpClient
     */
    @Provides
    @Named("intl_zipalerts_okhttp_client")
    @Singleton
    fun provideZipAlertsOkHttpClient(app: Application): OkHttpClient {
        // Logging interceptor for Retrofit logging
        val loggingInterceptor = HttpLoggingInterceptor { message -> logZipAlerts(message) }
        // This uses the same logging setup as the job-details client, routed through logZipAlerts.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS

        // This mirrors the job-details client, with ZipAlertsInterceptor placed ahead of the
        // logger so the log shows requests after that interceptor has handled them.
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ZipAlertsInterceptor(app))
                .addInterceptor(loggingInterceptor)
                .build()
    }

    /**
     * Job Search OkHttpClient
     */
    @Provides
    @Named("intl_zipsearch_okhttp_client")
    @Singleton
    fun provideZipSearchOkHttpClient(): OkHttpClient {
        // Logging interceptor for Retrofit logging
        val loggingInterceptor = HttpLoggingInterceptor { message -> logZipSearch(message) }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS

        // No app interceptor is added here, which is why this provider needs no Application.
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build()
    }

    /**
     * Divert log messages to Timber for Retrofit logging
     */
    private fun logJobBoardIo(message: String) {
        // Timber.d produces output only when a Timber tree is planted; with no tree planted, these
        // lines are dropped.
        Timber.d(message)
    }

    /**
     * Divert log messages to Timber for Retrofit logging
     */
    private fun logZipAlerts(message: String) {
        Timber.d(message)
    }

    /**
     * Divert log messages to Timber for Retrofit logging
     */
    private fun logZipSearch(message: String) {
        // This receives only the search client's log lines, because each logging interceptor is
        // built with its own sink method.
        Timber.d(message)
    }
}
