/*
 * Singleton callback with an empty body, returning Unit when invoked.
 */
package com.valsatix.android.design

private object EvergreenTopBarPreviewAction8 : () -> Unit {
    override fun invoke() = Unit
}
