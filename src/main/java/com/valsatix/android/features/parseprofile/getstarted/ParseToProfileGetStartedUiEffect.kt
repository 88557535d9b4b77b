/*
 * Closed set of one-shot UI effects for the get-started screen. Each is a payload-free singleton,
 * so a when over them is exhaustive without an else branch.
 */
package com.valsatix.android.features.parseprofile.getstarted

import com.valsatix.android.core.UiEffect

public sealed class ParseToProfileGetStartedUiEffect : UiEffect() {
  public object OpenReview : ParseToProfileGetStartedUiEffect()

  public object GoBack : ParseToProfileGetStartedUiEffect()

  public object OpenSkillsEditor : ParseToProfileGetStartedUiEffect()

  public object OpenEducationEditor : ParseToProfileGetStartedUiEffect()

  public object OpenExperienceEditor : ParseToProfileGetStartedUiEffect()
}
