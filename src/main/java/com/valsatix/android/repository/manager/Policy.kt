/*
 * Chooses where a read comes from; getProfile defaults to CACHE.
 */
package com.valsatix.android.repository.manager

enum class Policy {
    NETWORK,
    CACHE
}
