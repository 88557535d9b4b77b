/*
 * Lists the three row kinds, HEADER, JOB and LOAD_MORE, that the search-results adapter package
 * tells apart.
 */
package com.valsatix.android.international.features.searchresults.adapter;

public enum ViewType {
    HEADER,
    JOB,
    LOAD_MORE
}
