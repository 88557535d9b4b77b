/*
 * Dagger uses this to build the presenter, taking the UI at call time and injecting everything
 * else.
 */
package com.valsatix.android.features.report

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ReportJobPresenterFactory {
    fun create(ui: ReportJobUi): ReportJobPresenterImpl
}
