/*
 * Sends broadcasts through one BehaviorSubject: emit pushes into it, and events hands subscribers
 * a shared view of it.
 */
package com.valsatix.android.app.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RxEventBus {
    /**
     * A BehaviorSubject keeps the latest event and replays it when a subscription to it starts.
     */
    private val eventSubject = BehaviorSubject.create<Broadcast>()

    fun emit(event: Broadcast) = eventSubject.onNext(event)

    /**
     * share() makes concurrent subscribers use one upstream subscription, so only the subscriber
     * that starts it receives the replayed latest event.
     */
    fun events(): Observable<Broadcast> = eventSubject.share()
}
