/*
 * Target screen of a show or hide signal; hides after feedback or close use BOTH.
 */
package com.valsatix.android.features.happysad

enum class HappySadScreen {
    SUGGESTED_JOB,
    SEARCH,
    BOTH
}
