/*
 * Custom Hilt component under the singleton component; HiltMavericksViewModelFactory builds a new
 * one on every create call.
 */
package com.valsatix.android.app.core.mavericks

import dagger.hilt.DefineComponent
import dagger.hilt.components.SingletonComponent

@MavericksViewModelScoped
@DefineComponent(
    parent = SingletonComponent::class
)
interface MavericksViewModelComponent
