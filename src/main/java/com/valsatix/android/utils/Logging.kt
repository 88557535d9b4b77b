/*
 * Timber tag taken from the runtime class name; Timber applies a tag to the next log call only.
 */
package com.valsatix.android.utils

import timber.log.Timber

/**
 * Gives a class a logger tagged with its own name.
 */
interface Logging {
  val logger: Timber.Tree
    get() = Timber.tag(javaClass.simpleName)
}
