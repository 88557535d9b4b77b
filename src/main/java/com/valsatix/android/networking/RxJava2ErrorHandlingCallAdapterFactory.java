/*
 * Wraps Retrofit's standard RxJava 2 call adapter factory so every error from an adapted call
 * reaches subscribers as a RetrofitException. get asks the standard factory for an adapter and
 * wraps any adapter it returns. The wrapper lets the standard adapter build the reactive type,
 * then attaches onErrorResumeNext to map the error. Callers can then check getKind instead of
 * testing for several exception types.
 */
package com.valsatix.android.networking;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapters (Observable, Single, Maybe, Completable, Flowable) whose errors are all
 * {@link RetrofitException}s, so callers can tell network, HTTP and unexpected failures apart.
 */
public final class RxJava2ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * The standard factory does all the adapting; this class only changes the errors.
     */
    private final RxJava2CallAdapterFactory original;

    /**
     * Private; instances come from create, in the form Retrofit.Builder.addCallAdapterFactory
     * takes.
     */
    private RxJava2ErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxJava2ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
        // Null means the standard factory does not handle this return type, and Retrofit then
        // tries its next registered factory.
        if (adapter == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(retrofit, adapter);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            // Delegates, so Retrofit picks the body converter for the same type as it would
            // without the wrapper.
            return wrapped.responseType();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Object adapt(@NonNull Call<R> call) {
            // The standard adapter builds the Observable, Single, Maybe, Completable or Flowable.
            // The casts are raw because the element type is only known at runtime.
            Object result = wrapped.adapt(call);
            Function<Throwable, Throwable> toRetrofitException = this::asRetrofitException;
            if (result instanceof Observable) {
                // onErrorResumeNext replaces the upstream error with the mapped one; items and
                // completion pass through unchanged.
                return ((Observable) result).onErrorResumeNext(
                        (Function<Throwable, Observable>) t -> Observable.error(asRetrofitException(t)));
            }
            if (result instanceof Single) {
                return ((Single) result).onErrorResumeNext(
                        (Function<Throwable, Single>) t -> Single.error(asRetrofitException(t)));
            }
            if (result instanceof Maybe) {
                return ((Maybe) result).onErrorResumeNext(
                        (Function<Throwable, Maybe>) t -> Maybe.error(asRetrofitException(t)));
            }
            if (result instanceof Completable) {
                // Applies the same mapping through the shared function reference.
                return ((Completable) result).onErrorResumeNext(
                        t -> Completable.error(toRetrofitException.apply(t)));
            }
            if (result instanceof Flowable) {
                return ((Flowable) result).onErrorResumeNext(
                        (Function<Throwable, Flowable>) t -> Flowable.error(asRetrofitException(t)));
            }
            // Any other result is returned as built, with no error mapping.
            return result;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // An error that is already a RetrofitException is passed on as is, so it is never
            // wrapped twice.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            // For return types declared as the body, a non-2xx status arrives as HttpException. A
            // 500, for example, becomes kind HTTP with a message built from its code and reason.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                retrofit2.Response<?> response = httpException.response();
                // The URL comes from the raw OkHttp request; without a response it stays null.
                String url = response != null ? response.raw().request().url().toString() : null;
                return RetrofitException.httpError(url, response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            // Anything that is neither HTTP nor I/O becomes UNEXPECTED, with the original error as
            // cause.
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
