/*
 * Lists four filter kinds as singleton objects, visible only inside this file.
 */
package com.valsatix.android.design.ui

private sealed class TestFilterType {
    object DateFilter : TestFilterType()
    object SalaryFilter : TestFilterType()
    object RemoteFilter : TestFilterType()
    object DistanceFilter : TestFilterType()
}
