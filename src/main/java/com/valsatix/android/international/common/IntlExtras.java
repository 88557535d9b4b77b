/*
 * Holds shared string key constants for the apply flow, job id, URL and search params. The private
 * constructor leaves INSTANCE as the only object of this class.
 */
package com.valsatix.android.international.common;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class IntlExtras {
   @NotNull
   public static final IntlExtras INSTANCE = new IntlExtras();
   @NotNull
   public static final String APPLY_FLOW = "apply_flow";
   @NotNull
   public static final String JOB_ID = "job_id";
   @NotNull
   public static final String URL = "url";
   @NotNull
   public static final String SEARCH = "search_params";
   public static final int $stable = 0;

   private IntlExtras() {
   }
}
