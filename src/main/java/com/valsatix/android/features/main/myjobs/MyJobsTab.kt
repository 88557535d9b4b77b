/*
 * Defines the My Jobs tabs, saved and applied, each holding its title string resource.
 */
package com.valsatix.android.features.main.myjobs

import com.valsatix.android.R

enum class MyJobsTab(val titleResId: Int) {
    SAVED_JOBS_TAB(R.string.my_jobs_tab_title_saved),
    APPLIED_JOBS_TAB(R.string.my_jobs_tab_title_applied),
}
