/*
 * Keeps screen state in a BehaviorSubject seeded with the initial state, and pushes each new state
 * to a bound view on the main thread. Subclasses change state through emit or update. A view
 * receives renders only after bindView has subscribed it, and that subscription lives in the
 * shared disposables until onCleared. The on extensions subscribe Single, Maybe, Observable and
 * Flowable sources. They turn an unknown host or a RetrofitException into an ErrorResponse for the
 * error callback and rethrow any other throwable from inside the error consumer.
 */
package com.valsatix.android.app.core.mvi

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import com.valsatix.android.networking.RetrofitException
import com.valsatix.android.repository.response.ErrorResponse
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import java.net.UnknownHostException
import timber.log.Timber

abstract class BaseViewModel<in View : BaseView<State>, State : Any> constructor(private val initialState: State) : ViewModel() {

    /**
     * A BehaviorSubject replays its latest value, so a newly bound view renders the current state
     * at once.
     */
    protected val state: BehaviorSubject<State> = BehaviorSubject.createDefault(initialState)
    /**
     * Protected so subclasses can add subscriptions here. onCleared clears them all together with
     * the render subscription.
     */
    protected val disposables = CompositeDisposable()

    @CallSuper
    open fun bindView(view: View) {
        // A throw from render reaches logStateError, and that error ends this subscription, so the
        // view stops receiving later states.
        state.observeOn(AndroidSchedulers.mainThread()).subscribe({ renderState(view, it) }, { logStateError(view, this, it) }).apply {
            disposables += this
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription but leaves the container usable.
        disposables.clear()
    }

    /**
     * createDefault seeds the subject, so the initialState fallback applies only if the subject
     * holds no current value.
     */
    fun state(): State = state.value ?: initialState

    /**
     * share keeps one upstream subscription for all subscribers. Only the subscriber that starts
     * it receives the replayed current value, so one that joins later waits for the next emit;
     * state() reads the value directly.
     */
    fun states(): Observable<State> = state.share()

    // ************************************************************
    // Helper functions
    // ************************************************************

    fun <T : Any> Single<T>.on(next: (T) -> Unit, error: (ErrorResponse) -> Unit): Disposable {
        // Captured for the error handler. The returned Disposable is not added to disposables, so
        // the caller must keep and dispose it.
        val model = this@BaseViewModel
        return subscribe({
            invokeSingleNext(next, it)
        }, {
            handleSingleError(model, error, it)
        })
    }

    /**
     * Same handling as the Single form. A Maybe that completes empty calls neither callback.
     */
    fun <T : Any> Maybe<T>.on(next: (T) -> Unit, error: (ErrorResponse) -> Unit): Disposable {
        val model = this@BaseViewModel
        return subscribe({
            invokeMaybeNext(next, it)
        }, {
            handleMaybeError(model, error, it)
        })
    }

    /**
     * next runs for each item. The first error ends the stream after the error callback runs.
     */
    fun <T : Any> Observable<T>.on(next: (T) -> Unit, error: (ErrorResponse) -> Unit): Disposable {
        val model = this@BaseViewModel
        return subscribe({
            invokeObservableNext(next, it)
        }, {
            handleObservableError(model, error, it)
        })
    }

    /**
     * The lambda subscribe requests every item, so no backpressure limit applies here.
     */
    fun <T : Any> Flowable<T>.on(next: (T) -> Unit, error: (ErrorResponse) -> Unit): Disposable {
        val model = this@BaseViewModel
        return subscribe({
            invokeFlowableNext(next, it)
        }, {
            handleFlowableError(model, error, it)
        })
    }

    /**
     * There is no equality check, so emitting an identical state renders it again.
     */
    protected fun emit(state: State) {
        this.state.onNext(state)
    }

    /**
     * The reducer gets the current value and its result is emitted. If the subject holds no value,
     * nothing is emitted.
     */
    protected fun update(reducer: State.() -> State) {
        state.value?.let {
            emit(reducer.invoke(it))
        }
    }

    private fun renderState(view: BaseView<State>, state: State) {
        view.render(state)
    }

    private fun logStateError(view: BaseView<State>, model: BaseViewModel<*, *>, e: Throwable) {
        Timber.e(e, "view: $view, state: ${model.state}")
    }

    /**
     * next runs on whatever thread the source emits on, because none of the on helpers switch
     * schedulers.
     */
    private fun <T : Any> invokeSingleNext(next: (T) -> Unit, it: T) {
        next(it)
    }

    /**
     * Order matters: a missing host or a NETWORK kind yields a fixed offline message before any
     * body parsing; a nested RetrofitException cause is preferred because its body is the one
     * parsed. A cause that is not a RetrofitException is ignored.
     */
    private fun handleSingleError(model: BaseViewModel<*, *>, error: (ErrorResponse) -> Unit, e: Throwable) {
        when (e) {
            is UnknownHostException ->
                error(ErrorResponse(errorMsg = "Unable to connect to Internet"))

            is RetrofitException -> {
                val cause = e.cause as? RetrofitException
                when {
                    // Example: a NETWORK-kind exception that wraps another RetrofitException still
                    // yields the offline message, because this branch is checked before the cause.
                    e.kind == RetrofitException.Kind.NETWORK -> error(ErrorResponse(errorMsg = "Unable to connect to Internet"))
                    cause != null -> error(cause.errorBody(ErrorResponse::class.java))
                    else -> error(e.errorBody(ErrorResponse::class.java))
                }
            }

            else -> throw e
        }
    }

    private fun <T : Any> invokeMaybeNext(next: (T) -> Unit, it: T) {
        next(it)
    }

    /**
     * The Maybe, Observable and Flowable handlers repeat handleSingleError case for case. A change
     * to one needs the same change in all four.
     */
    private fun handleMaybeError(model: BaseViewModel<*, *>, error: (ErrorResponse) -> Unit, e: Throwable) {
        when (e) {
            is UnknownHostException ->
                error(ErrorResponse(errorMsg = "Unable to connect to Internet"))

            is RetrofitException -> {
                val cause = e.cause as? RetrofitException
                when {
                    e.kind == RetrofitException.Kind.NETWORK -> error(ErrorResponse(errorMsg = "Unable to connect to Internet"))
                    cause != null -> error(cause.errorBody(ErrorResponse::class.java))
                    else -> error(e.errorBody(ErrorResponse::class.java))
                }
            }

            else -> throw e
        }
    }

    private fun <T : Any> invokeObservableNext(next: (T) -> Unit, it: T) {
        next(it)
    }

    /**
     * Keep in step with handleSingleError.
     */
    private fun handleObservableError(model: BaseViewModel<*, *>, error: (ErrorResponse) -> Unit, e: Throwable) {
        when (e) {
            is UnknownHostException ->
                error(ErrorResponse(errorMsg = "Unable to connect to Internet"))

            is RetrofitException -> {
                val cause = e.cause as? RetrofitException
                when {
                    e.kind == RetrofitException.Kind.NETWORK -> error(ErrorResponse(errorMsg = "Unable to connect to Internet"))
                    cause != null -> error(cause.errorBody(ErrorResponse::class.java))
                    else -> error(e.errorBody(ErrorResponse::class.java))
                }
            }

            else -> throw e
        }
    }

    private fun <T : Any> invokeFlowableNext(next: (T) -> Unit, it: T) {
        next(it)
    }

    /**
     * Keep in step with handleSingleError.
     */
    private fun handleFlowableError(model: BaseViewModel<*, *>, error: (ErrorResponse) -> Unit, e: Throwable) {
        when (e) {
            is UnknownHostException ->
                error(ErrorResponse(errorMsg = "Unable to connect to Internet"))

            is RetrofitException -> {
                val cause = e.cause as? RetrofitException
                when {
                    e.kind == RetrofitException.Kind.NETWORK -> error(ErrorResponse(errorMsg = "Unable to connect to Internet"))
                    cause != null -> error(cause.errorBody(ErrorResponse::class.java))
                    else -> error(e.errorBody(ErrorResponse::class.java))
                }
            }

            else -> throw e
        }
    }
}
