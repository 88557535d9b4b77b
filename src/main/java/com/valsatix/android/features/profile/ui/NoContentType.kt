package com.valsatix.android.features.profile.ui

// Default content type for list items: no content type.
object NoContentType : (Any?) -> Nothing? {
    /**
     * Always returns null, so every item shares the same untyped slot.
     */
    override fun invoke(item: Any?): Nothing? = null
}
