/*
 * Binds TypePasswordRepository to TypePasswordRepositoryImpl app-wide. The binding is unscoped, so
 * each injection builds a new Impl.
 */
package com.valsatix.android.features.typepassword.repository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TypePasswordModule {
    @Binds
    abstract fun bindTypePasswordRepository(impl: TypePasswordRepositoryImpl): TypePasswordRepository
}
