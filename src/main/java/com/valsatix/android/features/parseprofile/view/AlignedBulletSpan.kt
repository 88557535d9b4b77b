/*
 * Draws a filled circular bullet in the leading margin, only on the line where this span starts,
 * and reserves margin width for it. The bullet's vertical centre comes from that line's baseline
 * when a layout is available. Otherwise it is the middle of the line box. On hardware-accelerated
 * canvases a circle path is built once and reused by translating the canvas; otherwise the circle
 * is drawn directly. The shared paint's style is switched to fill for drawing and then put back.
 */
package com.valsatix.android.features.parseprofile.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class AlignedBulletSpan(
    private val radius: Int = STANDARD_RADIUS,
    private val indent: Int = STANDARD_GAP_WIDTH,
    val color: Int = 0
) : LeadingMarginSpan {
    /**
     * Built lazily on the first hardware-accelerated draw and centred on the origin, so one path
     * serves every bullet position.
     */
    private var cachedPath: Path? = null

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence,
        start: Int, end: Int, first: Boolean,
        layout: Layout?
    ) {
        // Only the first line of the span gets a bullet
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            paint.style = Paint.Style.FILL
            val cy =
                if (layout != null) {
                    // Centre sits one diameter above the baseline, e.g. radius 4 puts it 8 px
                    // above.
                    layout.getLineBaseline(layout.getLineForOffset(start)) - radius * 2f
                } else {
                    (top + bottom) / 2f
                }
            // dir is 1 or -1, so the bullet's edge touches x on either text direction, e.g. x=0
            // and radius 4 gives centre 4 in left-to-right text.
            val cx = x + dir * radius.toFloat()
            val canvasIsHardwareAccelerated = canvas.isHardwareAccelerated
            if (canvasIsHardwareAccelerated) {
                if (cachedPath == null) {
                    cachedPath =
                        Path().apply {
                            addCircle(0f, 0f, radius.toFloat(), Path.Direction.CW)
                        }
                }
                cachedPath?.let { path ->
                    canvas.save()
                    // Moves the origin to the bullet centre so the origin-centred cached path
                    // lands at (cx, cy); save/restore undo the translation for later drawing.
                    canvas.translate(cx, cy)
                    canvas.drawPath(path, paint)
                    canvas.restore()
                }
            } else {
                canvas.drawCircle(cx, cy, radius.toFloat(), paint)
            }
            // Restores the caller's style, because the paint is shared with the text drawing.
            paint.style = style
        }
    }

    /**
     * With the defaults this is 2*4+2 = 10 px, the same for every line.
     */
    override fun getLeadingMargin(first: Boolean): Int = 2 * radius + indent

    companion object {
        private const val STANDARD_RADIUS = 4
        private const val STANDARD_GAP_WIDTH = 2
    }
}
