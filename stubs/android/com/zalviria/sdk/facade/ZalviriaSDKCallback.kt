// Stand-in for the part of the Zalviria study SDK that the vendored ZalviriaSDK facade calls and
// that the tree lacks (see README): the app's listener for a study's progress.
package com.zalviria.sdk.facade

/** Told when a study starts and ends; the stand-in never starts one. */
interface ZalviriaSDKCallback {
    fun onStudyStarted() {}

    fun onStudyFinished() {}
}
