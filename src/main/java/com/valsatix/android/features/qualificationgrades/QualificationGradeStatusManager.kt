/*
 * Records profile and resume edits and reports the current qualification grade status.
 */
package com.valsatix.android.features.qualificationgrades

import com.valsatix.android.pojos.qualificationgrades.QualificationGradeStatus

interface QualificationGradeStatusManager {
    fun recordProfileUpdateEvent()
    fun recordResumeUpdateEvent()
    fun status(): QualificationGradeStatus
}
