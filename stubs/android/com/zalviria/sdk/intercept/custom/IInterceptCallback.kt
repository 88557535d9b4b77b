// Stand-in for the part of the Zalviria study SDK that the vendored ZalviriaSDK facade calls and
// that the tree lacks (see README): the answer of a custom study invitation.
package com.zalviria.sdk.intercept.custom

interface IInterceptCallback {
    fun onAccepted()

    fun onDeclined()
}
