/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.valsatix.android.features.interviewquestion.dialog;

public class RangeDatePicker { }
