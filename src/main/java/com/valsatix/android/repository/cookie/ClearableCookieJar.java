/*
 * Extends OkHttp's CookieJar with a migrate step that imports java.net.HttpCookie values and may
 * fail with I/O or reflective-field exceptions.
 */
package com.valsatix.android.repository.cookie;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;

import okhttp3.CookieJar;

import org.jetbrains.annotations.NotNull;

public interface ClearableCookieJar extends CookieJar {
    /**
     * Migrates the given cookies into this jar.
     */
    void migrate(@NotNull List<HttpCookie> cookies) throws IOException, IllegalAccessException, NoSuchFieldException;
}
