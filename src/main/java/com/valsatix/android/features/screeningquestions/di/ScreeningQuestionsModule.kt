/*
 * Makes InterviewReminderManagerImpl the app-wide implementation of InterviewReminderManager, so
 * callers inject only the interface.
 */
package com.valsatix.android.features.screeningquestions.di

import com.valsatix.android.app.managers.InterviewReminderManager
import com.valsatix.android.app.managers.InterviewReminderManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The reminder to finish an application's screening questions later (an alarm). */
@Module
@InstallIn(SingletonComponent::class)
abstract class ScreeningQuestionsModule {

    /**
     * The method has no body; Dagger serves the interface with an InterviewReminderManagerImpl.
     */
    @Binds
    abstract fun bindInterviewReminderManager(impl: InterviewReminderManagerImpl): InterviewReminderManager
}
