package com.valsatix.android.app.eventbus

/**
 * Posted after sign-out has cleared the local session.
 */
class SignedOutBroadcast : Broadcast
