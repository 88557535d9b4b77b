/*
 * Two menu actions, EDIT and DELETE, that a selection can carry.
 */
package com.valsatix.android.features.parseprofile.view;

public enum MenuSelection {
    EDIT, DELETE
}
