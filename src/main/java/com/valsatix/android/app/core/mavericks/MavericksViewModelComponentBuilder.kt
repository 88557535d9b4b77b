/*
 * Hilt builder for MavericksViewModelComponent; it takes no seed values before build().
 */
package com.valsatix.android.app.core.mavericks

import dagger.hilt.DefineComponent

@DefineComponent.Builder
interface MavericksViewModelComponentBuilder {
    fun build(): MavericksViewModelComponent
}
