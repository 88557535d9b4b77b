/*
 * Holds JavaScript snippets that each call a MobileClient method inside an immediately invoked
 * function, for running as debug scripts in the web view. They toggle the confirm-close modal with
 * test text, signal page readiness, close the web view, log out, and print version data.
 */
package com.valsatix.android.features.web.debug

object MawiDebugConstants {
    const val ENABLE_CONFIRM_CLOSE_MODAL_SCRIPT = """
        (function() {
        MobileClient.enableConfirmCloseModal(
        "Test Title",
        "Test Message",
        "Test Confirm",
        "Test Cancel"
      ); })();
    """
    const val DISABLE_CONFIRM_CLOSE_MODAL_SCRIPT = """
        (function() {
        MobileClient.disableConfirmCloseModal();
         })();
    """
    const val PAGE_READY_SCRIPT = "(function() { MobileClient.pageReady(20.0); })();"
    const val CLOSE_WEBVIEW_SCRIPT = "(function() { MobileClient.closeWebview(); })();"
    const val LOGOUT_SCRIPT = "(function() { MobileClient.logout(); })();"
    /**
     * This one calls no action and only writes MobileClient.version and deviceData.appVersion to
     * the console.
     */
    const val CHECK_APP_DATA_SCRIPT = """
    (function() {
        console.log('MobileClient version: ' + MobileClient.version);
        console.log('MobileClient appVersion: ' + MobileClient.deviceData.appVersion);
    })();
  """
}
