package com.valsatix.android.international.common

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import com.valsatix.android.international.model.IntlOneOffUiEffect
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * State is kept in a BehaviorSubject, so a newly bound view receives the latest state at once;
 * one-off effects use a PublishSubject and are lost if no view is bound.
 */
abstract class IntlBaseViewModel<out View : IntlBaseView<State>, State : Any>(initialState: State) : ViewModel() {

    protected val state: BehaviorSubject<State> = BehaviorSubject.createDefault(initialState)
    protected val oneOffUiTriggers: PublishSubject<IntlOneOffUiEffect> = PublishSubject.create()

    protected val disposables = CompositeDisposable()

    private val viewDisposables = CompositeDisposable()

    /**
     * Each call replaces the subscriptions of the previously bound view with two new ones.
     */
    @CallSuper open fun bindView(view: @UnsafeVariance View) {
        viewDisposables.clear()
        viewDisposables += state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.render(it) }, Timber::e)
        viewDisposables += oneOffUiTriggers
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.handle(it) }, Timber::e)
    }

    override fun onCleared() {
        super.onCleared()

        // dispose rather than clear: the view model is finished and the container rejects any
        // later additions.
        disposables.dispose()
        viewDisposables.dispose()
    }

    protected fun trigger(effect: IntlOneOffUiEffect) = oneOffUiTriggers.onNext(effect)

    protected fun update(reducer: State.(State) -> State) {
        // The new state is derived from the current one, given both as receiver and argument, e.g.
        // update { copy(loading = false) } or update { it.copy(loading = false) }; when no value
        // is held, nothing is emitted.
        state.value?.let { state.onNext(it.reducer(it)) }
    }

}
