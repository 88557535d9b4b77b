@file:JvmName("NavigatorImplKt")

package com.valsatix.android.features.common

import android.app.Activity
import com.valsatix.android.BaseApp

/**
 * Builds a new NavigatorImpl on every access, so callers should keep the instance;
 * applicationContext must be a BaseApp or the cast throws.
 */
fun Activity.getNavigator(): Navigator =
    NavigatorImpl(this, (applicationContext as BaseApp).featureFlagUseCase)

/**
 * The activity's navigator, as a property; the same as getNavigator().
 */
val Activity.navigator: Navigator
    @JvmName("navigator") get() = getNavigator()
