// Stand-in for com.jakewharton.rxbinding2:rxbinding-recyclerview-v7, which is built on the old
// support library's RecyclerView: scroll state changes of AndroidX's RecyclerView.
package com.jakewharton.rxbinding2.support.v7.widget

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable

object RxRecyclerView {
    /** Each new scroll state (RecyclerView.SCROLL_STATE_*), from subscription on. */
    @JvmStatic
    fun scrollStateChanges(view: RecyclerView): Observable<Int> = Observable.create { emitter ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!emitter.isDisposed) emitter.onNext(newState)
            }
        }
        view.addOnScrollListener(listener)
        emitter.setDisposable(object : MainThreadDisposable() {
            override fun onDispose() = view.removeOnScrollListener(listener)
        })
    }
}
