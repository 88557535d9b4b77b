/*
 * Names the two home screens, JOB_SEARCH and ACCOUNT, in ordinal order.
 */
package com.valsatix.android.international.features.home;

public enum HomeScreen {
    JOB_SEARCH, ACCOUNT,
}
