/*
 * Binds the contact-reading interface to PhoneContactResourceManager in the singleton component.
 * It supplies the ContentResolver from the application context, so anything that injects a
 * ContentResolver gets the app-wide one.
 */
package com.valsatix.android.features.reference.di

import android.content.ContentResolver
import android.content.Context
import com.valsatix.android.features.reference.manager.PhoneContactResource
import com.valsatix.android.features.reference.manager.PhoneContactResourceManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The phone's contacts, read through the app's ContentResolver, for the add-reference screens. */
@Module
@InstallIn(SingletonComponent::class)
abstract class PhoneContactModule {

    /**
     * The body is left to Dagger: every request for PhoneContactResource is served by a
     * PhoneContactResourceManager.
     */
    @Binds
    abstract fun bindPhoneContactResource(impl: PhoneContactResourceManager): PhoneContactResource

    companion object {
        /**
         * The binding is unscoped, and the resolver comes from the application context rather than
         * an activity's.
         */
        @Provides
        fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver
    }
}
