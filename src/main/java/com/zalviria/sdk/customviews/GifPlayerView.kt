/*
 * Shows a GIF resource as this layout's background, with a play/pause button in the bottom end
 * corner. A tap anywhere calls setPlaying, which swaps the button icon, schedules the button's
 * fade-out and starts or stops the animation. On API 28 and newer the GIF is decoded off the main
 * thread into an AnimatedImageDrawable scaled to the measured size. Older devices play it in a
 * GifView child instead.
 */
package com.zalviria.sdk.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.OneShotPreDrawListener
import com.zalviria.sdk.DensityUtils
import com.zalviria.sdk.GifView
import com.zalviria.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("ResourceType")
class GifPlayerView(
    context: Context,
    attrs: AttributeSet? = null): RelativeLayout(context, attrs) {

    /**
     * -1 means no GIF is set, and setGifDrawable returns early for it.
     */
    private var gifResourceId: Int = -1
    private var legacyGifView: GifView? = null
    private var playing = false
    /**
     * This handler only ever holds the pending fade-out, so clearing all of its callbacks cancels
     * that fade.
     */
    private val handler = Handler(Looper.getMainLooper())

    val image = ImageView(context)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GifPlayerView,0, 0)

        gifResourceId = attributes.getResourceId(R.styleable.GifPlayerView_gif, -1)
        playing = attributes.getBoolean(R.styleable.GifPlayerView_playing, false)

        image.apply {
            elevation = 10.0f
            setBackgroundColor(Color.TRANSPARENT)
            alpha = 0.8f
            setPadding(0,0,0,0)
        }

        // The button is a 40dp square pinned to the bottom end corner with no margins.
        val playButtonParams = RelativeLayout.LayoutParams(DensityUtils.dpToPx(40), DensityUtils.dpToPx(40))
        playButtonParams.addRule(ALIGN_PARENT_END)
        playButtonParams.addRule(ALIGN_PARENT_BOTTOM)
        playButtonParams.setMarginEnd(0)
        playButtonParams.bottomMargin = 0

        addView(image, playButtonParams)

        // Opacity is restored before toggling because the fade-out may have taken the button to 0.
        setOnClickListener {
            image.alpha = 0.8f
            setPlaying(!playing)
        }

        // ImageDecoder needs API 28; older devices fall back to GifView
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            legacyGifView = GifView(context, attrs)
            addView(legacyGifView, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        // Loading waits for the first pre-draw because measuredWidth is 0 until layout, and
        // setGifDrawable would return without loading.
        OneShotPreDrawListener.add(this) {
            setGifDrawable(gifResourceId)
        }
    }

    private val fadeOutRunnable = Runnable {
        image.animate().alpha(0f).setDuration(300)
    }

    fun setGifDrawable(gifResourceId: Int) {
        // The id is stored before the early return, so an id set before layout is still loaded by
        // the pre-draw listener.
        this.gifResourceId = gifResourceId

        if(gifResourceId == -1 || measuredWidth == 0) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Decoding runs on a background thread, and the decoder scales frames to the view's
            // measured width and height.
            GlobalScope.launch(Dispatchers.Default) {
                val source = ImageDecoder.createSource(resources, this@GifPlayerView.gifResourceId)
                val drawable = ImageDecoder.decodeDrawable(source) { decoder, _, _ ->
                    decoder.setTargetSize(measuredWidth, measuredHeight)
                }

                // The background is assigned on the main thread. The playing flag is read at that
                // point, not when decoding began.
                GlobalScope.launch(Dispatchers.Main) {
                    background = drawable
                    setPlaying(this@GifPlayerView.playing)
                }
            }
        } else {
            legacyGifView?.setGifResource(gifResourceId)
            setPlaying(playing)
        }
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        image.setImageResource(if (playing) R.drawable.button_pause else R.drawable.button_play)

        // Clearing any earlier fade-out means each call restarts the 5-second timer. A pause
        // leaves the button visible.
        handler.removeCallbacksAndMessages(null)

        if (playing) {
            handler.postDelayed(fadeOutRunnable, 5000)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (playing) {
                (background as? AnimatedImageDrawable)?.start()
            } else {
                (background as? AnimatedImageDrawable)?.stop()
            }
        } else {
            if (playing) {
                legacyGifView?.play()
            } else {
                // The paused flag is set and the view redrawn only if it was still playing.
                legacyGifView?.apply {
                    if (!paused) {
                        paused = true
                        invalidate()
                    }
                }
            }
        }
    }
}
