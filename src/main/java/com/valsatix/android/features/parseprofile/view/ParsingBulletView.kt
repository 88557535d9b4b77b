/*
 * Shows one line of text together with a Lottie animation. animate returns a Single that completes
 * once the reveal sequence finishes. The text is set immediately when animate is called. The fade
 * and Lottie playback start only when the Single is subscribed. The sequence is a 100 ms fade-in,
 * then Lottie playback, then a 300 ms pause, and the result is delivered on the main thread.
 */
package com.valsatix.android.features.parseprofile.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import com.valsatix.android.R
import com.valsatix.android.utils.interpolator.common.Interpolators
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlin.jvm.JvmOverloads
import timber.log.Timber

class ParsingBulletView
    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : RelativeLayout(context, attrs, defStyleAttr) {
        private val bulletText: TextView

        private val animationView: LottieAnimationView

        init {
            val view = LayoutInflater.from(context).inflate(R.layout.view_parse_profile_bullet, this)
            bulletText = view.requireViewById(R.id.bulletText)
            animationView = view.requireViewById(R.id.animationView)
        }

        // Fades the bullet in, plays the Lottie animation, then waits briefly before emitting
        fun animate(@StringRes textRes: Int): Single<Long> {
            // Runs at call time, before subscription, so the text changes even if the Single is
            // never subscribed.
            bulletText.setText(textRes)
            return Single.create<Unit> { emitter ->
                alpha = 0f
                visibility = View.VISIBLE
                // Calls View's property animator, not this class's animate(textRes).
                this.animate()
                    .alpha(1f)
                    .setDuration(100)
                    .setInterpolator(Interpolators.ACCELERATE.newInterpolator())
                    .setListener(
                        object : AnimatorListenerAdapter() {
                            // Lottie starts only after the fade-in has finished.
                            override fun onAnimationEnd(animation: Animator) {
                                // A new listener is added on each subscription; only its end
                                // callback completes the Single.
                                animationView.addAnimatorListener(
                                    object : Animator.AnimatorListener {
                                        override fun onAnimationRepeat(animation: Animator) {
                                            Timber.d("Lottie repeat")
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                            Timber.d("Lottie end")
                                            // Only a normal end emits. Cancel and repeat just log,
                                            // so a cancelled animation leaves the Single pending.
                                            emitter.onSuccess(Unit)
                                        }

                                        override fun onAnimationCancel(animation: Animator) {
                                            Timber.d("Lottie cancel")
                                        }

                                        override fun onAnimationStart(animation: Animator) {
                                            Timber.d("Lottie start")
                                        }
                                    }
                                )
                                animationView.playAnimation()
                            }
                        }
                    )
            }
                .flatMap { Single.timer(300, TimeUnit.MILLISECONDS) }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
