/*
 * What a presenter may ask of the web page screen; canGoBack lets it choose between goBack and
 * finishActivity.
 */
package com.valsatix.android.features.web.ui

import androidx.annotation.StringRes

/**
 * The web page screen as its presenter drives it: the page, its history, the title and spinner.
 */
interface WebUi {
    fun showProgress(show: Boolean)

    fun setActivityTitle(@StringRes titleId: Int)

    fun loadWebUrl(url: String)

    fun canGoBack(): Boolean

    fun goBack()

    fun finishActivity()
}
