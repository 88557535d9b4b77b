/*
 * Sends posting, registration and registration checks to EventBus.getDefault() behind an interface
 * built by default(handler). A post made on the main thread reaches the bus at once, and a post
 * from any other thread is queued on the given handler.
 */
package com.valsatix.android.app.eventbus

import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.EventBus

@Deprecated("Anti-pattern, please get rid of me")
interface EventBusProxy {

    fun isRegistered(subscriber: Any): Boolean

    fun post(event: Broadcast)

    fun register(subscriber: Any)

    fun unregister(subscriber: Any)

    companion object {

        // The returned object keeps this handler, so events posted off the main thread are
        // delivered on that handler's looper.
        fun default(handler: Handler) : EventBusProxy =

            object : EventBusProxy {

                private fun postEvent(bus: EventBus, event: Broadcast) {

                    bus.post(event)
                }

                override fun isRegistered(subscriber: Any) : Boolean {

                    return EventBus.getDefault().isRegistered(subscriber)
                }

                override fun post(event: Broadcast) {

                    val bus = EventBus.getDefault()

                    // Off the main thread the event is handed to the handler
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        bus.post(event)
                    } else {
                        // This returns before subscribers run, because delivery waits until the
                        // handler processes the message.
                        handler.post {
                            postEvent(bus, event)
                        }
                    }
                }

                override fun register(subscriber: Any) {

                    EventBus.getDefault().register(subscriber)
                }

                override fun unregister(subscriber: Any) {

                    EventBus.getDefault().unregister(subscriber)
                }
            }
    }
}
