/*
 * Four trigger kinds are fed to RefreshSuggestedJobsStream.capture; they carry no data, and since
 * they are classes, each instance is distinct.
 */
package com.valsatix.android.features.refreshjob

/**
 * What makes the suggested jobs worth fetching again.
 */
sealed class TriggerEvent {
    class UserClickJob : TriggerEvent()
    class UserRegSignIn : TriggerEvent()
    class UserUploadResume : TriggerEvent()
    class AppForeground : TriggerEvent()
}
