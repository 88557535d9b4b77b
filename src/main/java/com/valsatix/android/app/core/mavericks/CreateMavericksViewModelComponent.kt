/*
 * Hilt entry point on the singleton component; HiltMavericksViewModelFactory reads it from the
 * application to build a MavericksViewModelComponent.
 */
package com.valsatix.android.app.core.mavericks

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CreateMavericksViewModelComponent {
    fun mavericksViewModelComponentBuilder(): MavericksViewModelComponentBuilder
}
