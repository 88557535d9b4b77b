/*
 * Starts whichever app claims the email category, catching only the case where no such app exists.
 */
package com.valsatix.android.features.externalnavigation.email

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Opens the user's email app on its inbox, so a link just sent can be read.
 */
object OpenEmailAppUtil {

    /**
     * Returns false when no app handles the email category, so the caller can say so.
     */
    fun attemptToOpenEmailApp(context: Context): Boolean {
        // NEW_TASK lets this start from a non-activity context such as the application context,
        // which would otherwise throw.
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
