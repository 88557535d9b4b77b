/*
 * Binds the reference repository and adds it to the sign-out set.
 */
package com.valsatix.android.runtime.modules

import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.repository.ReferenceRepository
import com.valsatix.android.repository.ReferenceRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class ReferenceModule {

    /**
     * Binds the interface.
     */
    @Binds
    abstract fun bindReferenceRepository(impl: ReferenceRepositoryImpl): ReferenceRepository

    /**
     * Lets sign-out clear references, sharing the instance only if the implementation is scoped.
     */
    @Binds
    @IntoSet
    abstract fun bindReferenceRepositoryCleanable(impl: ReferenceRepositoryImpl): CleanableRepository
}
