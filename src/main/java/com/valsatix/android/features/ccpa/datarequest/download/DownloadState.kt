/*
 * Holds the download screen's two request results and derives what the fragment shows:
 * accessCodeError picks out a code failure of the download, and noUserError flags a missing user
 * in either request. Both are recomputed in every copy.
 */
package com.valsatix.android.features.ccpa.datarequest.download

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valsatix.android.features.ccpa.datarequest.AccessCodeException
import com.valsatix.android.features.ccpa.datarequest.NoLoggedInUserException

/**
 * The data is ready: the access code sent by e-mail opens its download (the address in
 * [downloadResult]); the code can be sent again.
 */
data class DownloadState(
    val downloadResult: Async<String> = Uninitialized,
    val resendResult: Async<Unit> = Uninitialized,
) : MavericksState {
    /** The code was empty or wrong (not a network or server failure). */
    val accessCodeError: AccessCodeException? = (downloadResult as? Fail)?.error as? AccessCodeException

    /**
     * For example, a download failing on the server while the resend fails with
     * NoLoggedInUserException still gives true.
     */
    val noUserError = listOf(downloadResult, resendResult).any { it is Fail && it.error is NoLoggedInUserException }
}
