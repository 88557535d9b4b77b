/*
 * Forwards permission prompts and the user's answers to ZrTracker: a request event when asking,
 * and a reply event carrying the permission plus the status string.
 */
package com.valsatix.android.tracking

import com.valsatix.android.tracking.events.permission.PermissionReplyEvent
import com.valsatix.android.tracking.events.permission.PermissionRequestEvent
import com.valsatix.android.utils.permission.Permission
import com.valsatix.android.utils.permission.PermissionTracker

class PermissionTrackerImpl(
    private val tracker: ZrTracker
) : PermissionTracker {
    /**
     * Denied and granted replies differ only in the literal status passed.
     */
    override fun trackDenied(permission: Permission) {
        tracker.track(PermissionReplyEvent(permission, "denied"))
    }

    override fun trackGranted(permission: Permission) {
        tracker.track(PermissionReplyEvent(permission, "granted"))
    }

    override fun trackRequest(permission: Permission) {
        tracker.track(PermissionRequestEvent(permission))
    }
}
