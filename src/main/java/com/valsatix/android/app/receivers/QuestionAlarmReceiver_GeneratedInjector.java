/*
 * Hilt entry point for the singleton component: the component implements it, and calling
 * injectQuestionAlarmReceiver with a receiver fills that receiver's injected members.
 */
package com.valsatix.android.app.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuestionAlarmReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface QuestionAlarmReceiver_GeneratedInjector {
  void injectQuestionAlarmReceiver(QuestionAlarmReceiver questionAlarmReceiver);
}
