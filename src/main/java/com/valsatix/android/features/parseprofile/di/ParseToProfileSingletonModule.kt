/*
 * Hilt module for the app-wide container that maps the parse-to-profile interfaces to their
 * implementation classes and creates two Retrofit service proxies. Five of the bindings are
 * @Singleton, so one implementation instance is shared by every injection site for the life of the
 * app. The ParseProfileManager binding has no scope, so Dagger creates a new
 * DefaultParseProfileManager per injection unless that class declares a scope itself. The two APIs
 * are built from differently qualified Retrofit instances, so they can differ in base URL and
 * client setup.
 */
package com.valsatix.android.features.parseprofile.di

import com.valsatix.android.features.parseprofile.manager.DefaultParseProfileManager
import com.valsatix.android.features.parseprofile.manager.ParseProfileManager
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepositoryImpl
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManager
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManagerImpl
import com.valsatix.android.features.parseprofile.repository.SkillsApi
import com.valsatix.android.features.parseprofile.repository.SkillsRepository
import com.valsatix.android.features.parseprofile.repository.SkillsRepositoryImpl
import com.valsatix.android.features.parseprofile.resumeoptions.api.ResumeApi
import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepository
import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepositoryImpl
import com.valsatix.android.features.profile.feature.education.repository.DegreeRepository
import com.valsatix.android.features.profile.feature.education.repository.DegreeRepositoryImpl
import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
abstract class ParseToProfileSingletonModule {

    @Binds
    @Singleton
    abstract fun bindProfileWizardManager(impl: ProfileWizardManagerImpl): ProfileWizardManager

    @Binds
    @Singleton
    abstract fun bindProgressRepository(impl: ProfileInProgressRepositoryImpl): ProfileInProgressRepository

    @Binds
    @Singleton
    abstract fun bindSkillsRepository(impl: SkillsRepositoryImpl): SkillsRepository

    @Binds
    @Singleton
    abstract fun bindsResumeRepository(impl: ResumeRepositoryImpl): ResumeRepository

    @Binds
    @Singleton
    abstract fun bindDegreeRepository(impl: DegreeRepositoryImpl): DegreeRepository

    /** The older parse activities' polling of the parsed resume (Rx ParsedProfileApi). */
    @Binds
    abstract fun bindParseProfileManager(impl: DefaultParseProfileManager): ParseProfileManager

    companion object {
        @Provides
        @Singleton
        fun provideResumeApi(
            @RetrofitQualifier.App retrofit: Retrofit,
        ): ResumeApi {
            // The proxy uses the App-qualified Retrofit, so ResumeApi requests take that
            // instance's base URL, client and converters.
            return retrofit.create(ResumeApi::class.java)
        }

        @Provides
        @Singleton
        fun provideSkillsApi(
            @RetrofitQualifier.JobsApp retrofit: Retrofit,
        ): SkillsApi {
            // SkillsApi uses the JobsApp-qualified Retrofit instead of App, so its calls reach a
            // different configured instance than ResumeApi.
            return retrofit.create(SkillsApi::class.java)
        }
    }
}
