/*
 * Values a poll request may carry in its optional fixture field.
 */
package com.valsatix.android.features.instantinterview.repository

enum class Fixture {
    FIXTURE_UNSPECIFIED,
    NOT_READY_STOP_POLLING,
    NOT_READY_KEEP_POLLING,
    READY_STOP_POLLING,
    READY_KEEP_POLLING,
}
