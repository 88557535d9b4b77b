/*
 * Constraint callback with no state that centers an element vertically in its parent and links its
 * end edge to the parent's end.
 */
package com.valsatix.android.design

import androidx.constraintlayout.compose.ConstrainScope

private object EndIconsConstraint : (ConstrainScope) -> Unit {
    private fun ConstrainScope.constrainToEnd() {
        centerVerticallyTo(parent)
        end.linkTo(parent.end)
    }

    override fun invoke(constrainAs: ConstrainScope) = constrainAs.constrainToEnd()
}
