/*
 * Presenter contract with a single action, sending a feedback message.
 */
package com.valsatix.android.features.userfeedback.presenter;

public interface UserFeedbackPresenter {

    void onSendFeedbackClicked(String message);
}
