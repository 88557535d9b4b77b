/*
 * Declares the start screen's presenter calls: setup from the intent, the two choice buttons, and
 * teardown.
 */
package com.valsatix.android.features.interviewquestion.presenter

import android.content.Intent

/**
 * The older interview start screen: loads the interview named in the intent, then starts it or
 * sets a reminder.
 */
interface StartInterviewPresenter {
  fun onCreate(intent: Intent)
  fun onGetStartedClick()
  fun onRemindMeLaterClick()
  fun onDestroy()
}
