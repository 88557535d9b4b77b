/*
 * An Rx view contract that exposes user input streams and commands to reset the text and scroll,
 * and renders State.
 */
package com.valsatix.android.features.profile.feature.skills

import com.valsatix.android.app.core.mvi.BaseView
import io.reactivex.Observable

interface SkillsUi : BaseView<State> {
    val skillTextChanges: Observable<String>
    val addSkillClicks: Observable<Unit>
    val deleteSkillClicks: Observable<Int>
    val saveButtonClicks: Observable<Unit>
    val backClicks: Observable<Unit>

    fun resetSkillText()
    fun scrollSkillsToTop()
}
