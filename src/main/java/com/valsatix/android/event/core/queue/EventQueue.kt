/*
 * Reading and removing are separate steps, so a caller can peek a batch, handle it, and only then
 * remove that many items.
 */
package com.valsatix.android.event.core.queue

/**
 * A first-in, first-out queue that outlives the process.
 */
interface EventQueue<T> {

    fun enqueue(item: T)

    /**
     * @return Up to [count] items from the head, without removing them.
     */
    fun peek(count: Int): List<T>

    /**
     * Removes up to [count] items from the head; a count beyond the size empties the queue.
     */
    fun remove(count: Int)

    fun all(): List<T>
}
