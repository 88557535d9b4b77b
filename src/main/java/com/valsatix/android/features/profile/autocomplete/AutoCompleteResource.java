/*
 * Declares the autocomplete data sources: degree types as both a stream and a plain list,
 * certificate names, and asynchronous location suggestions for a search term.
 */
package com.valsatix.android.features.profile.autocomplete;

import com.valsatix.android.pojos.DegreeType;
import com.valsatix.android.pojos.LocationAutoComplete;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(message = "Old repository, should be removed in favor of AutoCompleteRepository")
public interface AutoCompleteResource {
    @NotNull
    Observable<List<DegreeType>> degreeTypes();

    @NotNull
    List<DegreeType> getDegreeTypes();

    @NotNull
    List<String> getCertificates();

    /**
     * Returns a Single, so each lookup emits exactly one list or one error, and callers call it
     * again for every new term.
     */
    @NotNull
    Single<List<LocationAutoComplete>> getLocations(@NotNull String term);
}
