/*
 * Shared constants of the international features: session timeout, activity request codes, search
 * page size and accepted file types.
 */
package com.valsatix.android.international.common

const val INTL_APPLY_UTM_SOURCE = "ValsaTix-Android"
const val INTL_PDF_MIME_TYPE = "application/pdf"

/**
 * Twenty minutes in milliseconds: 20 × 60 × 1000 = 1,200,000.
 */
const val INTL_TIME_TO_RESET_SESSION = 1200000L

/**
 * The request codes run from 10001 to 10005 and must stay distinct, so that each result can be
 * routed back to the right caller.
 */
const val JOB_DETAILS_FROM_SEARCH_REQUEST_CODE = 10002
const val ACCOUNT_DOCUMENT_PICKER_REQUEST_CODE = 10001
const val APPLY_FLOW_PERSONAL_INFO_REQUEST_CODE = 10003
const val APPLY_FLOW_UPLOAD_RESUME_REQUEST_CODE = 10004
const val APPLY_FLOW_DOCUMENT_PICKER_REQUEST_CODE = 10005
/**
 * Number of jobs requested per page of search results.
 */
const val SEARCH_RESULTS_PER_PAGE = 50

/**
 * Accepted resume types: PDF, Word .doc and .docx, RTF under both of its MIME types, and plain
 * text.
 */
val INTL_RESUME_MIME_TYPES: Array<String> = arrayOf(
    "application/pdf",
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/rtf",
    "text/plain",
    "text/rtf"
)
