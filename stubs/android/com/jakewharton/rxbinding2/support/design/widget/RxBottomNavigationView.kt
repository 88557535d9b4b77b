// Stand-in for com.jakewharton.rxbinding2:rxbinding-design-kotlin, which is built on the old
// support library's BottomNavigationView: item selections of Material's BottomNavigationView.
package com.jakewharton.rxbinding2.support.design.widget

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable

/**
 * The selected item on subscription (when there is one), then each item the user selects.
 */
fun BottomNavigationView.itemSelections(): Observable<MenuItem> = Observable.create { emitter ->
    val view = this
    // Subscribing off the main thread is not checked here, unlike RxBinding, which signals an
    // error in that case.
    view.setOnNavigationItemSelectedListener { item ->
        if (!emitter.isDisposed) emitter.onNext(item)
        true
    }
    emitter.setDisposable(object : MainThreadDisposable() {
        override fun onDispose() = view.setOnNavigationItemSelectedListener(null)
    })
    val menu = view.menu
    for (i in 0 until menu.size()) {
        val item = menu.getItem(i)
        if (item.isChecked) {
            emitter.onNext(item)
            break
        }
    }
}
