/*
 * Turns user events into show and hide signals for a feedback prompt. on() stamps the current time
 * into a per-event BehaviorSubject. start() subscribes handlers that debounce scrolls, pause the
 * prompt on certain search actions and write the feedback timestamp to preferences. showIfDue
 * decides visibility from the paused flag and a 30-day interval. Every decision goes out through
 * showSubject, which show() filters per screen.
 */
package com.valsatix.android.features.happysad

import android.annotation.SuppressLint
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.utility.TimeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

class DefaultHappySadStream @Inject constructor(
    private val preferences: PreferencesManager,
    private val clock: TimeProvider
) : HappySadStream {

    /**
     * There is one subject per enum value, so getValue in subjectFor cannot miss. Because these
     * are BehaviorSubjects, the latest event sent before start() is replayed to its handler when
     * start() subscribes.
     */
    private val eventSubjects = HappySadEvent.values()
        .associateWith { BehaviorSubject.create<Long>() }

    private val showSubject: PublishSubject<Pair<Boolean, HappySadScreen>> = PublishSubject.create()

    private val paused = AtomicBoolean(false)

    override fun on(event: HappySadEvent) {
        subjectFor(event).onNext(clock.currentMillis())
    }

    /**
     * Drops signals aimed at the excluded screen and then suppresses repeats of the same pair.
     * Pairs for BOTH pass unless exclude is BOTH. Callers only see signals emitted after they
     * subscribe, since PublishSubject does not replay.
     */
    override fun show(exclude: HappySadScreen) = showSubject
        .share()
        .filter { (_, screen) -> screen != exclude }
        .distinctUntilChanged()

    @SuppressLint("CheckResult")
    override fun start() {
        subjectFor(HappySadEvent.USER_GIVE_FEEDBACK)
            .subscribe { onGiveFeedback() }

        subjectFor(HappySadEvent.USER_CLOSE)
            .subscribe { onClose() }

        // Fires only after 3 seconds with no further scroll: scrolls at 0 s, 1 s and 2 s give one
        // call at 5 s, delivered on RxJava's computation scheduler. skipWhile only drops items
        // until the first unpaused one; later pauses are enforced by the check in showIfDue.
        subjectFor(HappySadEvent.USER_SCROLL_ON_SUGGESTED_JOB)
            .debounce(SCROLL_IDLE_DELAY_SECONDS, TimeUnit.SECONDS)
            .skipWhile { paused.get() }
            .subscribe { onSuggestedJobScrollSettled(it) }

        subjectFor(HappySadEvent.USER_SCROLL_ON_SEARCH)
            .debounce(SCROLL_IDLE_DELAY_SECONDS, TimeUnit.SECONDS)
            .skipWhile { paused.get() }
            .subscribe { onSearchScrollSettled(it) }

        // These search actions hide the prompt and pause it until a new search is run
        val userPausedSearchEvents = setOf(
            HappySadEvent.USER_CLICK_RECENT_SEARCH,
            HappySadEvent.USER_CHANGE_SEARCH_FILTER
        )

        userPausedSearchEvents.forEach { subjectFor(it).subscribe { onSearchActionPerformed() } }

        subjectFor(HappySadEvent.USER_RUN_NEW_SEARCH).subscribe { onSearchRunResumed() }
    }

    // Shows the prompt unless paused or feedback was recorded within the interval
    private fun showIfDue(event: HappySadEvent) {
        val lastShown = preferences.happySadFeedbackTimestamp

        val screen = when (event) {
            HappySadEvent.USER_SCROLL_ON_SEARCH -> HappySadScreen.SEARCH
            HappySadEvent.USER_SCROLL_ON_SUGGESTED_JOB -> HappySadScreen.SUGGESTED_JOB
            else -> HappySadScreen.BOTH
        }

        if (paused.get()) {
            Timber.w("Skip because paused...")
        } else if (lastShown == null) {
            showSubject.onNext(true to screen)
        } else if (clock.currentMillis() - lastShown > FEEDBACK_INTERVAL_MILLIS) {
            showSubject.onNext(true to screen)
        } else {
            Timber.w("Skip showing happy sad...")
        }
    }

    private fun onGiveFeedback() {
        preferences.happySadFeedbackTimestamp = clock.currentMillis()
        showSubject.onNext(false to HappySadScreen.BOTH)
    }

    private fun onClose() {
        preferences.happySadFeedbackTimestamp = clock.currentMillis()
        showSubject.onNext(false to HappySadScreen.BOTH)
    }

    private fun onSearchScrollSettled(value: Long) = showIfDue(HappySadEvent.USER_SCROLL_ON_SEARCH)

    private fun onSearchActionPerformed() {
        showSubject.onNext(false to HappySadScreen.SEARCH)
        // The flag mutes settled scrolls on both screens, not just search, until
        // USER_RUN_NEW_SEARCH clears it.
        paused.getAndSet(true)
    }

    private fun onSearchRunResumed() = paused.getAndSet(false).let {}

    private fun onSuggestedJobScrollSettled(value: Long) = showIfDue(HappySadEvent.USER_SCROLL_ON_SUGGESTED_JOB)

    private fun subjectFor(event: HappySadEvent) = eventSubjects.getValue(event)

    companion object {
        private val FEEDBACK_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(30)
        private const val SCROLL_IDLE_DELAY_SECONDS = 3L
    }
}
