/*
 * Holds an interview reply that Gson parses from the "sufficient", "complete" and "answers" keys,
 * and derives a question count and an answered count from the answer list. Callers read the counts
 * and the combined completion flag. The setters let code replace the list or mark the interview
 * complete.
 */
package com.valsatix.android.repository.response;

import com.google.gson.annotations.SerializedName;
import com.valsatix.android.pojos.Answer;

import java.util.List;

public class InterviewResponse extends BaseResponse {

    @SerializedName("sufficient")
    private boolean sufficient;

    @SerializedName("complete")
    private boolean complete;

    @SerializedName("answers")
    private List<Answer> answers;

    public List<Answer> getAnswers() {
        return answers;
    }

    /** How many questions the interview has. */
    public int getCount() {
        // A null list, for example when the key is missing from the reply, counts as zero
        // questions instead of throwing.
        return answers == null ? 0 : answers.size();
    }

    /** How many of its questions have an answer already. */
    public int getAnsweredCount() {
        // Counts answers whose getHasAnswer is true, so three answers with two answered give 2; a
        // null list gives 0.
        int count = 0;
        if (answers != null) {
            for (Answer answer : answers) {
                if (answer.getHasAnswer()) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean isCompleteOrSufficient() {
        // True when either flag is set, so an interview marked sufficient counts as finished even
        // if it is not complete.
        return complete || sufficient;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setComplete(boolean status) {
        this.complete = status;
    }
}
