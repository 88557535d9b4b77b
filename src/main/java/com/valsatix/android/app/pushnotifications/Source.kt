package com.valsatix.android.app.pushnotifications

/**
 * Who a notification comes from.
 */
enum class Source {
  /** The app itself or its own backend. */
  ZR,
}
