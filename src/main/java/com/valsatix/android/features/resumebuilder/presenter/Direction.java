/*
 * Names three relative positions: the current one, the previous one and the next one.
 */
package com.valsatix.android.features.resumebuilder.presenter;

public enum Direction {
    CURRENT,
    PREVIOUS,
    NEXT
}
