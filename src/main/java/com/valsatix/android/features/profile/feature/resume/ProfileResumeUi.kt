/*
 * A view contract that renders State and takes a resume file to display.
 */
package com.valsatix.android.features.profile.feature.resume

import com.valsatix.android.app.core.mvi.BaseView
import java.io.File

interface ProfileResumeUi : BaseView<State> {
    fun setModel(file: File)
}
