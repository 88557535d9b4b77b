package com.valsatix.android.repository.cookie

/**
 * The domain of the backend's cookies (the host of its base URL), e.g. "localhost".
 */
data class CookieDomain(val name: String)
