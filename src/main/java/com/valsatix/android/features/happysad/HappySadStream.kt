/*
 * Events go in through on, and show/hide pairs come out of show; start wires the handling between
 * them.
 */
package com.valsatix.android.features.happysad

import io.reactivex.Observable

interface HappySadStream {

    fun on(event: HappySadEvent)

    fun show(exclude: HappySadScreen): Observable<Pair<Boolean, HappySadScreen>>

    fun start()
}
