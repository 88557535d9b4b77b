package com.valsatix.android.international.features.searchresults.adapter;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton row that holds no job data and has only a view type, so one shared instance serves
 * every "load more" row.
 */
@StabilityInferred(parameters = 0)
public final class IntlSearchResultLoadMoreItem extends IntlSearchResultItem {
    public static final int $stable = 0;
    @NotNull
    public static final IntlSearchResultLoadMoreItem INSTANCE = new IntlSearchResultLoadMoreItem();

    private IntlSearchResultLoadMoreItem() {
        // The null second argument means this row carries no payload.
        super(ViewType.LOAD_MORE, null);
    }
}
