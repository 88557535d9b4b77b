/*
 * A pill-shaped view that inflates its own label layout, starts with the normal background and
 * exposes taps on its inner container as an Observable.
 */
package com.valsatix.android.international.features.searchresults.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.R
import io.reactivex.Observable

class IntlFilterPill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The click observable is created on the first read of clicks, and later reads return that
     * same instance.
     */
    private val clicksLazy = lazy {
        findViewById<View>(R.id.container)!!.clicks()
    }

    val clicks: Observable<Unit> get() = clicksLazy.value

    init {
        LayoutInflater.from(context).inflate(R.layout.intl_view_filter_pill, this)
        setBackgroundResource(R.drawable.intl_filter_pill_background_normal)
    }

    fun setText(@StringRes resId: Int) {
        findViewById<TextView>(R.id.label)!!.setText(resId)
    }
}
