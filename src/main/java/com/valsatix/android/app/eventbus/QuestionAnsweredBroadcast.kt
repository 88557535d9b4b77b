/*
 * Carries one answered flag as an event for EventBusProxy.post.
 */
package com.valsatix.android.app.eventbus

data class QuestionAnsweredBroadcast(val answered : Boolean) : Broadcast
