/*
 * Hilt entry point in the fragment component through which MarketInsightsFragment receives its
 * dependencies.
 */
package com.valsatix.android.features.onboarding.marketinsights;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Originating class: com.valsatix.android.features.onboarding.marketinsights.MarketInsightsFragment

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
  topLevelClass = MarketInsightsFragment.class
)
public interface MarketInsightsFragment_GeneratedInjector {
  /**
   * Sets the injected members of the given fragment from the fragment component.
   */
  void injectMarketInsightsFragment(MarketInsightsFragment fragment);
}
