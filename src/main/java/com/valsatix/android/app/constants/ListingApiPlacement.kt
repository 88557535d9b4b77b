/*
 * Maps each listing placement to the name string it carries.
 */
package com.valsatix.android.app.constants

enum class ListingApiPlacement(val placementName: String) {
  REMIND_SAVED_JOB("remind_saved_job")
}
