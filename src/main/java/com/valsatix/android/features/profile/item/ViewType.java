/*
 * Enumerates the eight kinds of row a profile list item can take; the annotation marks the type
 * deprecated.
 */
package com.valsatix.android.features.profile.item;

@kotlin.Deprecated(message = "Old item which will be replaced with compose ui")
public enum ViewType {
    HEADER,
    ADD_BUTTON,
    ADD_CARD,
    MISSING,
    EXPERIENCE,
    EDUCATION,
    PARSED_EXPERIENCE,
    PARSED_EDUCATION
}
