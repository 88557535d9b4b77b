/*
 * Has no fields, so every instance is interchangeable and only the type matters.
 */
package com.valsatix.android.app.eventbus

class ReferenceSubmittedBroadcast : Broadcast
