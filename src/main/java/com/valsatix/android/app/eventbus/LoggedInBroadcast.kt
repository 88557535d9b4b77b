package com.valsatix.android.app.eventbus

/**
 * Posted once a user has signed in or registered.
 */
class LoggedInBroadcast : Broadcast
