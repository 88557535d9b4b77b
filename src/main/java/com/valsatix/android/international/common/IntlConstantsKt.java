package com.valsatix.android.international.common;

import org.jetbrains.annotations.NotNull;

public final class IntlConstantsKt {
   @NotNull
   public static final String INTL_APPLY_UTM_SOURCE = "ValsaTix-Android";
   @NotNull
   public static final String INTL_PDF_MIME_TYPE = "application/pdf";
   /**
    * Twenty minutes in milliseconds: 20 × 60 × 1000 = 1,200,000.
    */
   public static final long INTL_TIME_TO_RESET_SESSION = 1200000L;
   /**
    * The request codes run from 10001 to 10005 and must stay distinct, so that each result can be
    * routed back to the right caller.
    */
   public static final int JOB_DETAILS_FROM_SEARCH_REQUEST_CODE = 10002;
   public static final int ACCOUNT_DOCUMENT_PICKER_REQUEST_CODE = 10001;
   public static final int APPLY_FLOW_PERSONAL_INFO_REQUEST_CODE = 10003;
   public static final int APPLY_FLOW_UPLOAD_RESUME_REQUEST_CODE = 10004;
   public static final int APPLY_FLOW_DOCUMENT_PICKER_REQUEST_CODE = 10005;
   public static final int SEARCH_RESULTS_PER_PAGE = 50;
   @NotNull
   private static final String[] resumeMimeTypes = new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/rtf", "text/plain", "text/rtf"};

   @NotNull
   public static final String[] getINTL_RESUME_MIME_TYPES() {
      return resumeMimeTypes;
   }
}
