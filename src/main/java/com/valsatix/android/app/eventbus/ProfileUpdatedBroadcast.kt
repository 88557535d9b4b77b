/*
 * Carries no data of its own; only its type tells what happened.
 */
package com.valsatix.android.app.eventbus

class ProfileUpdatedBroadcast : Broadcast
