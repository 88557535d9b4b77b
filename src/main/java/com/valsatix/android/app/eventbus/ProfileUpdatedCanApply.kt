/*
 * Event carrying a resume status, sent on the bus after a profile update.
 */
package com.valsatix.android.app.eventbus

import com.valsatix.android.pojos.ResumeStatus

data class ProfileUpdatedCanApply(val status: ResumeStatus): Broadcast
