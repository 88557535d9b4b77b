/*
 * Shows one question as a numbered heading above its text. The constructor inflates the layout and
 * caches both text views, and setQuestion fills them in.
 */
package com.valsatix.android.features.interviewquestion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.valsatix.android.R
import com.valsatix.android.pojos.Question
import com.valsatix.android.utils.extension.find

class QuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val questionNumberView: TextView
    private val questionTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_question, this)

        find<TextView>(R.id.questionNumber).also { questionNumberView = it }
        find<TextView>(R.id.question).also { questionTextView = it }
    }

    /**
     * The number is shown exactly as passed, so a caller counting from zero would show "Question
     * 0".
     */
    fun setQuestion(question: Question, number: Int) {
        questionNumberView.text = "Question $number"
        questionTextView.text = question.question
    }
}
