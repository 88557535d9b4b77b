/*
 * Wraps a failed Retrofit call in one exception type whose kind tells whether the network, the
 * HTTP status or something else failed. The three static factories set url, response and retrofit
 * only for HTTP errors. errorBody then uses them to convert the server's error body with the same
 * Retrofit converters.
 */
package com.valsatix.android.networking;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed call of an Rx Retrofit interface, as {@link RxJava2ErrorHandlingCallAdapterFactory}
 * hands it on: an HTTP status outside 2xx (with the response), an I/O failure (with the
 * IOException as cause), or anything unexpected.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** An IOException occurred while talking to the server. */
        NETWORK,
        /** A non-2xx HTTP status code was received from the server. */
        HTTP,
        /** An internal error occurred while attempting to execute a request. */
        UNEXPECTED
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        // For a 404 with reason Not Found, the message is "404 Not Found".
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        // The message is the IOException's own message, which may be null. The IOException stays
        // available as the cause.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    /**
     * Any other failure keeps its message and becomes the cause.
     */
    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    private final String url;
    private final Response<?> response;
    private final Kind kind;
    private final Retrofit retrofit;

    /**
     * Package-private, so code outside this package creates instances through the factories.
     */
    RetrofitException(String message, @Nullable String url, @Nullable Response<?> response, Kind kind,
                      @Nullable Throwable exception, @Nullable Retrofit retrofit) {
        // The cause is null for HTTP errors and set for the other two kinds.
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /** The request URL which produced the error; null unless the kind is HTTP. */
    public String getUrl() {
        return url;
    }

    /** Response object containing status code, headers, body, etc.; null unless the kind is HTTP. */
    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    /** The Retrofit this request was executed on; null unless the kind is HTTP. */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * The HTTP error body converted to the given type, or null when there is no body (callers
     * written against the platform type take the body as present).
     */
    public <T> T errorBody(Class<T> type) throws IOException {
        // If any of the three is missing, as for NETWORK and UNEXPECTED errors, the result is null
        // rather than an exception.
        if (response == null || response.errorBody() == null || retrofit == null) {
            return null;
        }
        // Asks this Retrofit for its body converter for type, with no annotations. An IOException
        // from the conversion propagates to the caller.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
