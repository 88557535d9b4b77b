/*
 * Builds a Compose shape outline from a path that rounds the two corners opposite the missing side
 * with quadratic curves of radiusPx. The corners on the missing side stay square. createOutline
 * chooses the path from borderSideMissing and wraps it in a generic outline.
 */
package com.valsatix.android.design

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Custom shape that creates rounded corners with one side border missing.
 */
class RoundedCornerShapeWithMissingBorderSide(private val radiusPx: Float = 0f, private val borderSideMissing: BorderSideMissing) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val topLeft = Offset(0f, 0f)
        val topRight = Offset(size.width, 0f)
        val bottomRight = Offset(size.width, size.height)
        val bottomLeft = Offset(0f, size.height)

        // For LEFT with width 100, height 40 and radius 8, the path starts at (0,0) and runs along
        // the top edge to x=92. It curves through control (100,0) to (100,8), goes down to
        // (100,32), curves to (92,40), then runs straight to (0,40). A radiusPx of 0 gives square
        // corners.
        val path = when (borderSideMissing) {
            BorderSideMissing.LEFT -> Path().apply {
                lineTo(topRight.x - radiusPx, topRight.y)
                quadraticBezierTo(topRight.x, topRight.y, topRight.x, topRight.y + radiusPx)
                lineTo(bottomRight.x, bottomRight.y - radiusPx)
                quadraticBezierTo(bottomRight.x, bottomRight.y, bottomRight.x - radiusPx, bottomRight.y)
                lineTo(bottomLeft.x, bottomLeft.y)
            }

            // This mirrors LEFT, but it starts explicitly at the top-right corner and rounds the
            // two left corners instead.
            BorderSideMissing.RIGHT -> Path().apply {
                moveTo(topRight.x, topRight.y)
                lineTo(topLeft.x + radiusPx, topLeft.y)
                quadraticBezierTo(topLeft.x, topLeft.y, topLeft.x, topLeft.y + radiusPx)
                lineTo(bottomLeft.x, bottomLeft.y - radiusPx)
                quadraticBezierTo(bottomLeft.x, bottomLeft.y, bottomLeft.x + radiusPx, bottomLeft.y)
                lineTo(bottomRight.x, bottomRight.y)
            }
        }

        return Outline.Generic(path)
    }
}
