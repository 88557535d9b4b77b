// Stand-in for the part of the Zalviria study SDK that the vendored ZalviriaSDK facade calls and
// that the tree lacks (see README): the SDK's log levels.
package com.zalviria.sdk.log

@Suppress("ClassName")
enum class LOG_LEVEL {
    SILENT,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
}
