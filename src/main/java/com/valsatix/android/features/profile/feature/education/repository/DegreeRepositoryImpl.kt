/*
 * Supplies degree names read from a bundled JSON asset. The asset is read on the IO dispatcher the
 * first time getDegrees runs, and the parsed list is kept for later calls. searchDegrees filters
 * that same kept list, so searches reuse the loaded names.
 */
package com.valsatix.android.features.profile.feature.education.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsatix.android.pojos.DegreeType
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Degree names from the degree_type.json asset, read once and kept.
 */
class DegreeRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : DegreeRepository {

    /**
     * Null until the first getDegrees. After that it holds whatever load returned, including an
     * empty list when the asset is missing, so a missing asset is not read again.
     */
    private var degrees: List<String>? = null

    override suspend fun getDegrees(): List<String> = withContext(dispatcher) {
        degrees ?: load().also { degrees = it }
    }

    /**
     * Case-insensitive substring match on the trimmed query: "bach" matches "Bachelor's". A blank
     * query trims to "" and matches every name.
     */
    override suspend fun searchDegrees(query: String): List<String> =
        getDegrees().filter { it.contains(query.trim(), ignoreCase = true) }

    private fun load(): List<String> {
        // An app without the asset offers no degrees rather than failing.
        val json = runCatching { context.assets.open("degree_type.json").bufferedReader().use { it.readText() } }
            .getOrNull() ?: return emptyList()
        val type = object : TypeToken<List<DegreeType>>() {}.type
        // A null parse result becomes an empty list, and entries with blank names are dropped.
        return Gson().fromJson<List<DegreeType>>(json, type).orEmpty().map { it.name }.filter { it.isNotBlank() }
    }
}
