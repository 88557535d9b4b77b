/*
 * Event carrying a resume status, optionally with the resume it concerns.
 */
package com.valsatix.android.app.eventbus

import com.valsatix.android.pojos.Resume
import com.valsatix.android.pojos.ResumeStatus

data class ResumeStatusBroadcast(val status: ResumeStatus, val resume: Resume? = null): Broadcast
