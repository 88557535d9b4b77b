/*
 * Shows one professional reference taken from the launching intent and lets the user delete it.
 * The intent is wrapped in a single-item observable. bindView pushes that reference to the view
 * and clears the loading flag. Each delete click is paired with the same reference, sets loading,
 * starts the rejection in viewModelScope, closes the navigator, then records a tracking event.
 * Nothing happens until bindView is called.
 */
package com.valsatix.android.features.profile.feature.reference

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.pojos.ProfessionalReference
import com.valsatix.android.repository.ReferenceRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.ProfileDeleteReferenceEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.launch

class ReferenceViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: Navigator,
    private val referenceRepository: ReferenceRepository,
    private val tracker: ZrTracker
) : BaseViewModel<ReferenceUi, State>(State()) {
    /**
     * The extra is read again for each subscriber, so both subscriptions in bindView parse the
     * intent separately.
     */
    private val referenceObservable: Observable<ProfessionalReference> = Observable.just(intent)
        .map { it.referenceFromIntent }

    override fun bindView(view: ReferenceUi) {
        super.bindView(view)

        disposables += referenceObservable
            .doOnNext { view.showReference(it) }
            .doOnNext { clearLoadingState(it) }
            .subscribe()

        // Each delete click is paired with the reference currently shown
        view.onDeleteButtonClicks
            .withLatestFrom(referenceObservable) { _, reference -> reference }
            .doOnNext { showLoadingState(it) }
            .doOnNext { this.delete(it) }
            .doAfterNext { trackDeleteEvent(it) }
            .subscribe()
    }

    private fun ReferenceUi.showReference(reference: ProfessionalReference) {
        model = reference
    }

    private fun clearLoadingState(reference: ProfessionalReference) {
        update { copy(loading = false) }
    }

    private fun showLoadingState(reference: ProfessionalReference?) {
        update { copy(loading = true) }
    }

    /**
     * The rejection runs in a coroutine, and navigator.close() is called right away without
     * waiting for it; the reference id must be non-null.
     */
    internal fun delete(reference: ProfessionalReference) {
        viewModelScope.launch {
            referenceRepository.markReferenceAsRejected(reference.id!!)
        }
        navigator.close()
    }

    private fun trackDeleteEvent(reference: ProfessionalReference?) {
        tracker.track(ProfileDeleteReferenceEvent())
    }

    /**
     * Throws if the intent carries no parcelable under "reference".
     */
    private val Intent.referenceFromIntent: ProfessionalReference
        get() = getParcelableExtra("reference")!!
}
