/*
 * Maps a list index to the content type that the given function yields for that ProfileItem.
 */
package com.valsatix.android.features.profile.ui

class ProfileItemContentTypeProvider(
    private val contentType: (ProfileItem) -> Any?,
    private val items: List<ProfileItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
