/*
 * Dagger map key annotation for provider functions, keyed by a Mavericks view model class and kept
 * at runtime.
 */
package com.valsatix.android.app.core.mavericks

import com.airbnb.mvrx.MavericksViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@MapKey
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ViewModelKey(val value: KClass<out MavericksViewModel<*>>)
