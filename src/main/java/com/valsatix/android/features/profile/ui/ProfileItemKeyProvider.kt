/*
 * Maps a list index to the key of the ProfileItem at that position.
 */
package com.valsatix.android.features.profile.ui

class ProfileItemKeyProvider(
    private val key: (ProfileItem) -> Any,
    private val items: List<ProfileItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
