/*
 * Sends analytics events to the logging API and keeps failed ones for retry. trackOrQueue sends
 * one event at once; when the failure is recoverable, it stores the event in the queue as
 * LoggingEvent JSON with its original timestamp. flush later reads those entries a batch at a time
 * and sends each batch in one request with the device properties. It removes a batch only after it
 * succeeds, and repeats until the queue is empty or a send fails.
 */
package com.valsatix.android.event.core

import com.google.gson.Gson
import com.valsatix.android.event.api.LoggingEvent
import com.valsatix.android.event.api.LoggingEventApi
import com.valsatix.android.event.api.LoggingEventsRequest
import com.valsatix.android.event.core.queue.Event
import com.valsatix.android.event.core.queue.EventQueue
import com.valsatix.android.utility.Device
import com.valsatix.android.utility.Logger
import com.valsatix.android.utility.TimeProvider
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DefaultEventTracker @Inject constructor(
    private val clock: TimeProvider,
    private val iso: TimestampFormatter,
    private val device: Device,
    private val session: UserSession,
    private val api: LoggingEventApi,
    private val queue: EventQueue<Event>,
    private val logger: Logger
) : EventTracker {

    /**
     * Computed once on first use, then shared by flush requests and by the property strings of
     * direct sends.
     */
    private val deviceProperties = lazy { device.properties() }

    private val gson = Gson()
    /**
     * Each flush subscription is added here.
     */
    private val disposables = CompositeDisposable()

    override fun events(): List<Event> = queue.all()

    override fun flush(batchSize: Int) {
        require(batchSize >= 1) { "Batch size must be at least 1." }

        // Events are only read here; they leave the queue in the success callback, so a failed
        // send keeps them.
        Maybe.fromCallable { queue.peek(batchSize) }
            .flatMap { events: List<Event> ->
                if (events.isEmpty()) {
                    // An empty Maybe completes without reaching the success callback, which ends
                    // the recursive flush loop.
                    Maybe.empty<Any>()
                } else {

                    val deviceProperties = getDeviceProperties()

                    val sentTime = iso.format(clock.currentMillis())
                    // Turns the JSON that trackOrQueue stored back into the request's event type.
                    val ls = events.map { gson.fromJson(it.data, LoggingEvent::class.java) }
                    api.send(LoggingEventsRequest(sentTime, ls, deviceProperties))
                        .toMaybe()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Removes the batch just sent, then recurses for the next one: with 250 queued
                    // and batchSize 100, three sends go out (100, 100, 50), and a fourth peek
                    // finds nothing.
                    logger.w("Removing $batchSize events.")
                    queue.remove(batchSize)
                    flush(batchSize)
                },
                { error ->
                    logger.e(error, "EVENT_SEND_ERROR message: ${error.message}")
                    // Unrecoverable errors (HTTP 4xx) drop the batch so it is not retried forever;
                    // recoverable ones leave it queued and stop this flush.
                    if (!error.toErrorResult().recoverable) {
                        queue.remove(batchSize)
                    }
                }
            )
            .addTo(disposables)
    }

    override fun trackOrQueue(eventName: String, properties: Map<String, String>): Single<TrackResult> {
        require(eventName.isNotBlank()) { "`eventName` must not be blank." }

        // One timestamp serves as both client and server time and is kept in any queued copy.
        val sentTime = iso.format(clock.currentMillis())
        // For example, manufacturer "Acme" and model "X1" give device_model "Acme - X1".
        val updatedProperties = properties.plus("device_model" to "${device.manufacturer} - ${device.model}")
        val propertyStrings = buildPropertyStrings(updatedProperties)
        return api.send(
            eventType = eventName,
            contactId = session.contactId(),
            deviceId = session.deviceId(),
            userId = session.userId(),
            orgId = session.orgId(),
            clientTimestamp = sentTime,
            timestamp = sentTime,
            properties = propertyStrings
        )
            .map { TrackResult(true, "Send event ok: $it") }
            .onErrorReturn { t ->
                logger.e(t, "EVENT_SEND_ERROR message: ${t.message}")
                val result = t.toErrorResult()
                if (result.recoverable) {
                    // Save to queue when a recoverable error occurs
                    val loggingEvent = LoggingEvent(
                        eventType = eventName,
                        deviceId = session.deviceId(),
                        orgId = session.orgId(),
                        contactId = session.contactId(),
                        userId = session.userId(),
                        timestamp = sentTime,
                        properties = properties
                    )

                    queue.enqueue(Event.new(gson.toJson(loggingEvent), clock.currentMillis()))
                    // A queued event still counts as success; only server rejection gives false.
                    TrackResult(true, "Failed to send event due to $result, so enqueue $loggingEvent.")
                } else {
                    TrackResult(false, "Event rejected by server: $eventName. Result: $result")
                }
            }
    }

    private fun buildPropertyStrings(properties: Map<*, *>): List<String> {
        // Pairs become "key:value" strings, e.g. "screen" to "home" gives "screen:home". Device
        // properties follow the caller's, and duplicate keys are all kept.
        return properties.map { (key, value) -> "$key:$value" } + getDeviceProperties().map { (key, value) -> "$key:$value" }
    }

    private fun getDeviceProperties() = deviceProperties.value
}
