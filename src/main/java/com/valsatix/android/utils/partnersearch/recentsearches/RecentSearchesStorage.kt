/*
 * Contract for storing recent partner searches: a capped list, lookup by prefix on keyword or
 * location, and operations to add, delete by index and clear.
 */
package com.valsatix.android.utils.partnersearch.recentsearches

import com.valsatix.model.partnersearch.PartnerSearchParams

interface RecentSearchesStorage {

    val limit: Int

    val recentSearches: ArrayList<PartnerSearchParams>

    fun getRecentSearches(prefix: String, filter: Filter): ArrayList<PartnerSearchParams>

    fun add(params: PartnerSearchParams)

    fun clear()

    fun deleteAt(position: Int)

    enum class Filter {
        KEYWORD,
        LOCATION,
    }

}
