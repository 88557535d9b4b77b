/*
 * Shows the notification centre's top bar: the shared default top bar titled with the
 * bottom-navigation notifications string.
 */
package com.valsatix.android.features.notificationcenter.ui

import androidx.compose.runtime.Composable
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.DefaultTopBar

object NotificationCenterTopBarLambda {

    @Composable
    operator fun invoke() {
        DefaultTopBar(
            title = StringWrapper.Resource(R.string.bottom_nav_notifications),
        )
    }
}
