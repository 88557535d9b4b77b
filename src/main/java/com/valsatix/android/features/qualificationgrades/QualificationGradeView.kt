/*
 * Hosts the Compose qualification grade banner inside a classic View hierarchy. Setting the job or
 * the listener updates Compose state, which redraws the banner.
 */
package com.valsatix.android.features.qualificationgrades

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.valsatix.android.features.jobui.UiJobListener
import com.valsatix.android.pojos.UiJob

class QualificationGradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Both properties are backed by Compose state, so assigning them from View code redraws
     * Content.
     */
    var uiJob: UiJob? by mutableStateOf(null)
    var listener: UiJobListener? by mutableStateOf(null)

    @Composable
    override fun Content() {
        MaterialTheme {
            // A null job passes a null grade to the banner, and a click does nothing unless both
            // the job and the listener are set.
            QualificationGradeBanner(uiJob?.uiQualificationGrade) {
                uiJob?.run {
                    listener?.onQualificationGradeClick(this)
                }
            }
        }
    }
}
