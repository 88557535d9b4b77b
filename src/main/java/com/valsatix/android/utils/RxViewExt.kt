package com.valsatix.android.utils

import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Clicks, with a second tap within [windowMillis] of the first ignored (no double submits).
 */
fun View.clicksThrottle(windowMillis: Long = 500): Observable<Unit> =
  clicks().throttleFirst(windowMillis, TimeUnit.MILLISECONDS)

/**
 * The text as the user types, settled for [timeoutMillis]; starts with the current text.
 */
fun TextView.textChangesDebounce(timeoutMillis: Long = 500): Observable<String> =
  textChanges().debounce(timeoutMillis, TimeUnit.MILLISECONDS).map { it.toString() }

/**
 * The text as the user types, as Strings; starts with the current text.
 */
fun TextView.textChanges(): Observable<String> =
  com.jakewharton.rxbinding2.widget.RxTextView.textChanges(this).map { it.toString() }
