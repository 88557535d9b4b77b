/*
 * Turns clicks into streams of a holder's adapter position, dropping clicks made while the holder
 * has no position.
 */
package com.valsatix.android.utils.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/**
 * The position is read on each click, not at subscription, so it reflects where the item sits when
 * tapped.
 */
fun RecyclerView.ViewHolder.validAdapterPositionClicks(): Observable<Int> = RxView.clicks(itemView).map(AnyToUnit)
        .map { adapterPosition }
        .filter { it != RecyclerView.NO_POSITION }

/**
 * Clicks come from this view but the position from the given holder, so a child view can report
 * its row.
 */
fun View.validAdapterPositionClicks(viewHolder: RecyclerView.ViewHolder): Observable<Int> = RxView.clicks(this).map(AnyToUnit)
        .map { viewHolder.adapterPosition }
        .filter { it != RecyclerView.NO_POSITION }

/**
 * Gives null in place of NO_POSITION.
 */
fun RecyclerView.ViewHolder.validAdapterPosition(): Int? =
        adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
