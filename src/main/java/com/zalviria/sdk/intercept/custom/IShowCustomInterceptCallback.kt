/*
 * Contract for code that shows a custom intercept, given its callback.
 */
package com.zalviria.sdk.intercept.custom

interface IShowCustomInterceptCallback {
    fun showCustomIntercept(interceptCallback: IInterceptCallback)
}
