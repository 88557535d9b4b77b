/*
 * Entry point installed in the activity component. Hilt_IntlSearchResultsActivity.inject() casts
 * the component to this type and calls its one method to fill the results activity's fields.
 */
package com.valsatix.android.international.features.searchresults;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = IntlSearchResultsActivity.class
)
@GeneratedEntryPoint
public interface IntlSearchResultsActivity_GeneratedInjector {
  void injectIntlSearchResultsActivity(IntlSearchResultsActivity intlSearchResultsActivity);
}
