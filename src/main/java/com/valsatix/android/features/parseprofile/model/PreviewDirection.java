/*
 * Three-way direction value, with NONE as a third option beside BACKWARD and FORWARD.
 */
package com.valsatix.android.features.parseprofile.model;

public enum PreviewDirection {
  BACKWARD,
  FORWARD,
  NONE
}
