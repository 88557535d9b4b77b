/*
 * Three outcomes a user can choose: positive, negative, or close.
 */
package com.valsatix.android.features.happysad

enum class HappySadAction {
    POSITIVE,
    NEGATIVE,
    CLOSE
}
