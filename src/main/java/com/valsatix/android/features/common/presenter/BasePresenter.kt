/*
 * Subscribes RxJava Observables for presenters: `on` sends each item to a success callback, turns
 * network failures into an ErrorResponse for an error callback, and adds the subscription to one
 * CompositeDisposable. Streams are meant to be passed through `schedulers()` with compose first,
 * so work runs on the io scheduler and results arrive on the Android main thread. `onDestroy` or
 * `unsubscribeAll` then disposes every subscription collected so far.
 */
package com.valsatix.android.features.common.presenter

import com.valsatix.android.networking.RetrofitException
import com.valsatix.android.repository.response.ErrorResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException

@Deprecated("Will be removed soon")
abstract class BasePresenter {

	/**
	 * Collects subscriptions made through `on` and `addToTrash`; it is only cleared, never
	 * disposed, so it still accepts new subscriptions after `unsubscribeAll`.
	 */
	protected val trash = CompositeDisposable()

	private fun <T> emitNext(next: (T) -> Unit, it: T) = next(it)

	/**
	 * Maps network failures to an [ErrorResponse]; any other error is rethrown.
	 */
	private fun handleError(presenter: BasePresenter, error: (ErrorResponse) -> Unit, e: Throwable) {
		when (e) {
			is UnknownHostException -> error(ErrorResponse(code = "Unable to connect to Internet"))
			is RetrofitException -> {
				// A NETWORK kind is reported as no connection even when a cause is present;
				// otherwise a RetrofitException cause has its body parsed instead of the outer one.
				val cause = e.cause as? RetrofitException
				when {
					e.kind == RetrofitException.Kind.NETWORK -> error(ErrorResponse(code = "Unable to connect to Internet"))
					cause != null -> error(cause.errorBody(ErrorResponse::class.java) ?: ErrorResponse())
					else -> error(e.errorBody(ErrorResponse::class.java) ?: ErrorResponse())
				}
			}
			else -> throw e
		}
	}

	private fun <T> applySchedulers(observable: Observable<T>): ObservableSource<T> {
		return observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
	}

	protected fun addToTrash(it: Disposable) {
		trash.add(it)
	}

	open fun onDestroy() {
		unsubscribeAll()
	}

	/**
	 * Use with `compose(schedulers())`; the upstream subscribes on the io pool and downstream
	 * callbacks run on the main thread.
	 */
	protected fun <T> schedulers() = ObservableTransformer<T, T> {
		applySchedulers(it)
	}

	/**
	 * Only callable inside a BasePresenter subclass; it returns the Disposable that `addTo` has
	 * already placed in `trash`.
	 */
	fun <T> Observable<T>.on(next: (T) -> Unit, error: (ErrorResponse) -> Unit) =
			subscribe({ emitNext(next, it) }, { handleError(this@BasePresenter, error, it) })
					.addTo(trash)

	fun unsubscribeAll() {
		// Clearing disposes each held subscription and empties the container, but keeps it usable.
		trash.clear()
	}
}
