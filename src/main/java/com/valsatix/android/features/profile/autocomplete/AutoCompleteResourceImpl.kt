/*
 * Serves autocomplete data for profile forms: degree types and certificate names read from bundled
 * assets, and location suggestions fetched from a remote API. Asset loading starts in the
 * constructor on an IO thread, and its results are handed to the main thread. Degree types are
 * pushed into a BehaviorSubject first, then both lists are stored. Until that finishes, the
 * getters return empty lists. Location lookups save each successful result into an internal set.
 */
package com.valsatix.android.features.profile.autocomplete

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsatix.android.pojos.DegreeType
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.repository.jobsappapi.LocationAutoCompleteApi
import com.valsatix.android.repository.response.LocationAutoCompleteResponse
import com.valsatix.android.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@Deprecated("Old repository, should be removed in favor of AutoCompleteRepository")
class AutoCompleteResourceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: LocationAutoCompleteApi
) : AutoCompleteResource {

    private val gson = Gson()
    /**
     * Replaced, not mutated, by storeAssets, so callers keep whatever list they already received.
     */
    private var degreeTypes = listOf<DegreeType>()
    override fun getDegreeTypes() = degreeTypes
    private var certificates = listOf<String>()
    override fun getCertificates() = certificates
    /**
     * A set, so a location returned by more than one query is stored once, as judged by
     * LocationAutoComplete equality.
     */
    private val locations = mutableSetOf<LocationAutoComplete>()
    /**
     * A BehaviorSubject replays the latest degree list to late subscribers. Subscribers that
     * attach before loading finishes get it when it arrives.
     */
    private val degreeTypesSubject = BehaviorSubject.create<List<DegreeType>>()

    init {
        loadResources()
    }

    @SuppressLint("CheckResult")
    private fun loadResources() {
        // Both asset files are read off the main thread. emitDegreeTypes and storeAssets then run
        // on the main thread, in that order.
        Observable.fromCallable(::loadAssets)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::emitDegreeTypes)
            .subscribe(::storeAssets)
    }

    /**
     * Reads both assets in one callable, so they arrive together as a single emission.
     */
    private fun loadAssets() = Pair(loadDegreeTypes(), loadLicenseCertificates())

    private fun emitDegreeTypes(pair: Pair<List<DegreeType>, List<String>>) = degreeTypesSubject.onNext(pair.first)

    private fun storeAssets(pair: Pair<List<DegreeType>, List<String>>) {
        degreeTypes = pair.first
        certificates = pair.second
    }

    /**
     * Synchronized because doOnSuccess in getLocations runs on the thread that delivers the API
     * result, not on the main thread.
     */
    @Synchronized
    fun add(locations: List<LocationAutoComplete>) {
        this.locations.addAll(locations)
    }

    /**
     * hide() stops callers from casting the stream back to a subject and emitting into it.
     */
    override fun degreeTypes(): Observable<List<DegreeType>> = degreeTypesSubject.hide()

    /**
     * onErrorReturn comes after doOnSuccess, so a failed request adds nothing to locations and
     * reaches the caller as an empty list, never as an error.
     */
    @SuppressLint("MissingPermission")
    override fun getLocations(query: String): Single<List<LocationAutoComplete>> =
        api.searchLocation(query)
            .map(::completionsOf)
            .doOnSuccess(::addLocationsFrom)
            .onErrorReturn(::emptyListOnError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun completionsOf(response: LocationAutoCompleteResponse) = response.completions

    private fun addLocationsFrom(list: List<LocationAutoComplete>) = add(list)

    private fun emptyListOnError(throwable: Throwable) = emptyList<LocationAutoComplete>()

    internal fun loadDegreeTypes(): List<DegreeType> {
        val json = Utils.readAsset(context, "degree_type.json")
        // The anonymous TypeToken subclass keeps the generic List<DegreeType> type at runtime, so
        // Gson can build DegreeType elements.
        val type = object : TypeToken<List<DegreeType>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * One certificate or license name per line of the asset file.
     */
    internal fun loadLicenseCertificates(): List<String> =
        Utils.readAssetLineByLine(context, "certificate_or_license.txt")
}
