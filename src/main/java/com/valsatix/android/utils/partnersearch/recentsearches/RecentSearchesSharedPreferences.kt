/*
 * Keeps up to five recent partner searches as one Gson JSON array in SharedPreferences under a
 * single key. Every operation reads the whole list, changes it and writes it back, so nothing is
 * cached. add puts the newest search first, and getRecentSearches filters matches
 * case-insensitively for suggestions.
 */
package com.valsatix.android.utils.partnersearch.recentsearches

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsatix.model.partnersearch.PartnerSearchParams

import java.lang.reflect.Type
import java.util.Locale

/**
 * Recent searches in preferences
 */
class RecentSearchesSharedPreferences(private val preferences: SharedPreferences) : RecentSearchesStorage {
    companion object {
        /**
         * The TypeToken keeps the generic element type, so Gson rebuilds PartnerSearchParams
         * objects rather than raw maps.
         */
        private val searchParamsType: Type = object : TypeToken<ArrayList<PartnerSearchParams>>() {}.type
        private val gson = Gson()
    }

    override val limit: Int
        get() = 5

    override fun getRecentSearches(prefix: String, filter: RecentSearchesStorage.Filter): ArrayList<PartnerSearchParams> {
        val saved = recentSearches
        // Any filter other than KEYWORD falls back to location. The prefix is lowercased here to
        // match the lowercased fields.
        return if (filter == RecentSearchesStorage.Filter.KEYWORD) {
            filterByKeyword(saved, prefix.lowercase(Locale.getDefault()))
        } else {
            filterByLocation(saved, prefix.lowercase(Locale.getDefault()))
        }
    }

    override fun add(params: PartnerSearchParams) {
        val result = recentSearches
        val size = result.size
        // create a copy holding only keyword and location
        val clone = PartnerSearchParams(params.keyword, params.location)

        // remove same one
        for (i in 0 until size) {
            // What counts as a duplicate is decided by PartnerSearchParams equality. Only the
            // first match is removed, and break stops the loop before it indexes past the
            // shortened list.
            if (result[i] == clone) {
                result.removeAt(i)
                break
            }
        }

        // add params always at position 0
        result.add(0, clone)

        // remove 6th one
        if (result.size > limit) {
            // For example, with five searches saved and a new distinct one added, the list reaches
            // six and the oldest, now last, is dropped.
            result.removeAt(result.size - 1)
        }

        save(result)
    }

    override fun clear() {
        // Storing null removes the key, so recentSearches then returns an empty list.
        preferences.edit().putString("key", null).apply()
    }

    override fun deleteAt(position: Int) {
        // position indexes the stored, unfiltered list. An out-of-range position makes removeAt
        // throw before anything is saved.
        val recentSearches = recentSearches.apply { removeAt(position) }
        save(recentSearches)
    }

    override val recentSearches: ArrayList<PartnerSearchParams>
        get() {
            // A missing key gives an empty list. Each read parses a fresh list, so changing it
            // does not touch storage until save runs.
            val json = preferences.getString("key", null) ?: return ArrayList()

            return gson.fromJson<ArrayList<PartnerSearchParams>>(json, searchParamsType)
        }

    internal fun save(result: List<PartnerSearchParams>) {
        preferences.edit().putString("key", gson.toJson(result)).apply()
    }

    internal fun filterByLocation(params: ArrayList<PartnerSearchParams>, prefix: String): ArrayList<PartnerSearchParams> {
        val result = ArrayList<PartnerSearchParams>(params.size)
        // Keeps only the first entry for each lowercased location, which is the most recent one in
        // stored order.
        val filtered = HashSet<String>()
        for (param in params) {
            val location = param.location?.lowercase(Locale.getDefault())

            if (location != null && location.contains(prefix)) {

                if (!filtered.contains(location)) {
                    filtered.add(location)
                    result.add(param)
                }
            }
        }
        return result
    }

    internal fun filterByKeyword(params: ArrayList<PartnerSearchParams>, prefix: String): ArrayList<PartnerSearchParams> {
        val result = ArrayList<PartnerSearchParams>(params.size)
        val filtered = HashSet<String>()

        for (param in params) {
            val keyword = param.keyword?.lowercase(Locale.getDefault())
            val location = param.location?.lowercase(Locale.getDefault())

            // Duplicates are judged on keyword and location together. A null location becomes the
            // text "null", so "java" with no location gives "javanull".
            val pair = keyword + location

            if (keyword != null && keyword.contains(prefix)) {
                if (!filtered.contains(pair)) {
                    filtered.add(pair)
                    result.add(param)
                }
            }
        }
        return result
    }

}
