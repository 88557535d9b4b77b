/*
 * Constraint callback for ConstraintLayout that passes whether the optional composable content is
 * non-null to constrainTitleLayout on the given ConstrainScope.
 */
package com.valsatix.android.design

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainScope

private class ContentPresenceConstraint(private val content: @Composable (() -> Unit)?) : (ConstrainScope) -> Unit {
    private fun ConstrainScope.constrainContentPresence() {
        constrainTitleLayout(hasContent = content != null)
    }

    override fun invoke(constrainAs: ConstrainScope) = constrainAs.constrainContentPresence()
}
