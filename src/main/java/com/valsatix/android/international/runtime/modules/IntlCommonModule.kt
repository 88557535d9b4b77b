/*
 * Supplies the app-wide Mixpanel client for the international flows under the "intl_mixpanel"
 * qualifier, so an injection site gets it only by asking for that name.
 */
package com.valsatix.android.international.runtime.modules

import android.app.Application
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.valsatix.android.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class IntlCommonModule {

    /**
     * International Mixpanel instance using the international token
     */
    @Provides
    @Singleton
    @Named("intl_mixpanel")
    fun provideIntlMixpanelApi(
            app: Application
    ): MixpanelAPI {
        // The token is read from a string resource when the instance is first created, and
        // @Singleton keeps that one instance for the whole app.
        return MixpanelAPI.getInstance(app, app.getString(R.string.intl_mixpanel_token), true)
    }
}
