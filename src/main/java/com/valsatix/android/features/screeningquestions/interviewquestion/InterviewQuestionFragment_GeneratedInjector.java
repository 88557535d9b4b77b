/*
 * The fragment component implements this Hilt entry point. The fragment's generated base class
 * casts its component to this type and calls the method once to fill InterviewQuestionFragment's
 * @Inject fields.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InterviewQuestionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InterviewQuestionFragment_GeneratedInjector {
  void injectInterviewQuestionFragment(InterviewQuestionFragment interviewQuestionFragment);
}
