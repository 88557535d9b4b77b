package com.valsatix.android.runtime.modules

import android.content.Context
import android.webkit.CookieManager
import com.valsatix.android.app.attribution.Attribution
import com.valsatix.android.app.attribution.WebAttribution
import com.valsatix.android.repository.cookie.CookieDomain
import com.valsatix.android.utility.TimeProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.branch.referral.Branch
import javax.inject.Singleton

/**
 * The attribution SDKs and the web attribution cookie.
 */
@Module
@InstallIn(SingletonComponent::class)
object TrackingModule {

    /**
     * Gives the shared Branch instance.
     */
    @Provides
    @Singleton
    fun provideBranch(@ApplicationContext context: Context): Branch = Branch.getAutoInstance(context)

    /**
     * Uses the system clock directly rather than an injected TimeProvider.
     */
    @Provides
    @Singleton
    fun provideWebAttribution(
        attribution: Attribution,
        cookieDomain: CookieDomain,
        cookieManager: CookieManager,
    ): WebAttribution = WebAttribution.default(attribution, cookieDomain, cookieManager, TimeProvider.SYSTEM)
}
