/*
 * Persists an event queue in one binary file and keeps a full copy in memory as the source of
 * truth. The list is loaded once at construction, and every public method is synchronized on the
 * instance. Each change re-serializes the whole list and replaces the file, so the cost of a write
 * grows with the size of the queue.
 */
package com.valsatix.android.event.core.tape

import com.valsatix.android.event.core.queue.Event
import com.valsatix.android.event.core.queue.EventQueue
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * [EventQueue] kept in one file: a count, then per event its timestamp, the length of its data and
 * the data as UTF-8. The events are held in memory and the file is rewritten (through a temporary
 * file) after every change; a file that cannot be read starts an empty queue.
 */
class FileEventQueue(private val file: File) : EventQueue<Event> {

    /**
     * Loaded here during construction, so creating the queue reads the file on the calling thread.
     */
    private val events: MutableList<Event> = read()

    @Synchronized
    override fun enqueue(item: Event) {
        events.add(item)
        write()
    }

    /**
     * A negative count becomes 0 and returns an empty list; the result is a new list, so later
     * queue changes do not show through it.
     */
    @Synchronized
    override fun peek(count: Int): List<Event> = events.take(count.coerceAtLeast(0)).toList()

    @Synchronized
    override fun remove(count: Int) {
        // Each removal at index 0 shifts the remaining items; a zero or negative count removes
        // nothing, but the file is still rewritten.
        repeat(count.coerceAtMost(events.size)) { events.removeAt(0) }
        write()
    }

    @Synchronized
    override fun all(): List<Event> = events.toList()

    private fun read(): MutableList<Event> {
        if (!file.exists()) return mutableListOf()
        return try {
            val bytes = file.readBytes()
            // For one event whose data is two UTF-8 bytes, the file is 4 + 8 + 4 + 2 = 18 bytes
            // long and the data starts at offset 16.
            val count = Bytes.readInt(bytes, 0)
            var index = INT_SIZE
            val result = ArrayList<Event>(count)
            repeat(count) {
                val timestamp = Bytes.readLong(bytes, index)
                val length = Bytes.readInt(bytes, index + LONG_SIZE)
                index += LONG_SIZE + INT_SIZE
                result.add(Event(String(bytes, index, length, Charsets.UTF_8), timestamp))
                index += length
            }
            result
        } catch (e: Exception) {
            // A negative count, or a length that runs past the end of the bytes, throws above; the
            // whole queue is then dropped, and the unreadable file stays until the next write
            // replaces it.
            Timber.e(e, "Dropping unreadable event queue ${file.name}")
            mutableListOf()
        }
    }

    private fun write() {
        // Each event's data is encoded once, and the same bytes feed both the length field and the
        // copy, so the two always agree.
        val data = events.map { it.data.toByteArray(Charsets.UTF_8) }
        // The buffer is sized exactly from the encoded lengths, so the writes below fill it
        // completely: 4 bytes, plus 12 per event, plus each event's data.
        val bytes = ByteArray(INT_SIZE + data.sumOf { LONG_SIZE + INT_SIZE + it.size })
        Bytes.writeInt(bytes, 0, events.size)
        var index = INT_SIZE
        events.forEachIndexed { i, event ->
            Bytes.writeLong(bytes, index, event.timestamp)
            Bytes.writeInt(bytes, index + LONG_SIZE, data[i].size)
            index += LONG_SIZE + INT_SIZE
            System.arraycopy(data[i], 0, bytes, index, data[i].size)
            index += data[i].size
        }
        try {
            file.parentFile?.mkdirs()
            // The bytes go to a sibling temporary file first, which is then renamed over the
            // target, so a failure partway through writing leaves the old file intact; if the
            // rename fails, the target is written directly.
            val temp = File(file.path + ".tmp")
            temp.writeBytes(bytes)
            if (!temp.renameTo(file)) {
                file.writeBytes(bytes)
                temp.delete()
            }
        } catch (e: IOException) {
            // Write failures are only logged: the change stays in memory and reaches the file on
            // the next successful write.
            Timber.e(e, "Failed to write event queue ${file.name}")
        }
    }

    private companion object {
        /**
         * Byte widths of the encoded Int (count and length) and Long (timestamp) fields.
         */
        const val INT_SIZE = 4
        const val LONG_SIZE = 8
    }
}
