/*
 * Contract for paged search: search takes a page number and PartnerSearchParams, and emits
 * PartnerSearchResponse values through an Observable.
 */
package com.valsatix.android.international.repository.resource;

import com.valsatix.model.partnersearch.PartnerSearchParams;
import com.valsatix.model.partnersearch.PartnerSearchResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface IntlSearchResource {
    @NotNull Observable<PartnerSearchResponse> search(int page, @NotNull PartnerSearchParams data);
}
