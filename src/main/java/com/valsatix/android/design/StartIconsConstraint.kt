/*
 * Constraint callback with no state that centers an element vertically in its parent and links its
 * start edge to the parent's start.
 */
package com.valsatix.android.design

import androidx.constraintlayout.compose.ConstrainScope

private object StartIconsConstraint : (ConstrainScope) -> Unit {
    private fun ConstrainScope.constrainToStart() {
        centerVerticallyTo(parent)
        start.linkTo(parent.start)
    }

    override fun invoke(constrainAs: ConstrainScope) = constrainAs.constrainToStart()
}
