/*
 * Runs the manager's profile parse on an io thread alongside the view's animation. Once both
 * finish, on the main thread, it picks a screen from the result, closes, and then stores the
 * result in state. Errors are stored as a message and logged.
 */
package com.valsatix.android.features.parseprofile.viewmodel.parse

import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.parseprofile.manager.ParseProfileManager
import com.valsatix.android.features.parseprofile.model.ParsedResult
import com.valsatix.android.features.parseprofile.model.empty

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ProfileParseViewModel @AssistedInject constructor(@Assisted private val navigator: Navigator,
                                                        private val manager: ParseProfileManager)
    : BaseViewModel<ProfileParseUi, ProfileParseState>(ProfileParseState()) {

    /**
     * Maybe.zip emits only when both sources succeed. If either completes empty, nothing is routed
     * or stored, and an error from either reaches handleError. The animation's Long value is
     * discarded.
     */
    override fun bindView(view: ProfileParseUi) {
        super.bindView(view)
        // Emits the parse result only once the animation has also finished
        val observable = Maybe.zip(manager.parse()
                .subscribeOn(Schedulers.io()),
                view.animating().toMaybe(),
                BiFunction<ParsedResult, Long, ParsedResult> { result, _ -> result })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess { result -> applyResult(result) }
                .subscribe({ result -> routeResult(result) },
                        { e -> handleError(e) })

        disposables += observable
    }

    /**
     * Invoked through doAfterSuccess, so state is updated only after routeResult has already
     * navigated and closed.
     */
    private fun applyResult(result: ParsedResult) = update { copy(result = result) }

    private fun routeResult(result: ParsedResult) {
        when (result) {
            is ParsedResult.EmptyProfile -> navigator.goToParseProfileFailed()
            is ParsedResult.Succeeded -> {
                val profile = result.profile
                // A Succeeded result with an empty profile still counts as a failure.
                if (profile.empty())
                    navigator.goToParseProfileFailed()
                else
                    navigator.goToParseProfileGetStarted(result.profile)
            }
            is ParsedResult.FailedNoErrorResponse -> navigator.goToParseProfileFailed()
            is ParsedResult.FailedGiveUp -> navigator.goToParseProfileFailed()
        }
        // Close runs after every listed branch, whichever screen was chosen.
        navigator.close()
    }

    private fun handleError(e: Throwable) {
        // e.message may be null, which leaves error null. No navigation happens on this path.
        update { copy(error = e.message) }
        Timber.e(e)
    }
}
