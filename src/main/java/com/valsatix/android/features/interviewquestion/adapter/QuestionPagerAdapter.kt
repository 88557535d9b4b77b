/*
 * Shows one interview question per ViewPager page and picks a layout and a view holder class from
 * each Answer's question type. instantiateItem inflates the page, binds its holder and records it
 * in viewHolders under the page position, and destroyItem removes it again. Because of this,
 * viewHolders holds only the pages the pager currently has attached. The refresh methods rebind
 * those live holders in place and then let the base class tell the pager.
 */
package com.valsatix.android.features.interviewquestion.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.features.interviewquestion.presenter.InterviewQuestionPresenter
import com.valsatix.android.features.interviewquestion.viewholder.BaseViewHolder
import com.valsatix.android.features.interviewquestion.viewholder.ChoiceQuestionViewHolder
import com.valsatix.android.features.interviewquestion.viewholder.DateQuestionViewHolder
import com.valsatix.android.features.interviewquestion.viewholder.NumberQuestionViewHolder
import com.valsatix.android.features.interviewquestion.viewholder.TextQuestionViewHolder
import com.valsatix.android.features.interviewquestion.viewholder.UploadQuestionViewHolder
import com.valsatix.android.pojos.Answer
import com.valsatix.android.pojos.QuestionType
import com.valsatix.android.utils.extension.inflate

class QuestionPagerAdapter(val context: Context,
                                    private var items: List<Answer> = mutableListOf(), private val eventBus: EventBusProxy) : PagerAdapter() {

    var presenter: InterviewQuestionPresenter? = null
    /**
     * Holders are keyed by page position, which lets getViewHolder and the refresh methods reach a
     * page that is on screen or kept alive by the pager.
     */
    private val viewHolders = SparseArray<BaseViewHolder>()

    @LayoutRes
    fun layout(position: Int): Int {
        // The when has no else branch, so it has to list every QuestionType. The !! throws if an
        // Answer has no question.
        return when (getItem(position).question!!.type) {
            QuestionType.YES_NO, QuestionType.MULTIPLE_CHOICE, QuestionType.MULTIPLE_ANSWER -> R.layout.item_question_choice
            QuestionType.DECIMAL, QuestionType.INTEGER -> R.layout.item_question_number
            QuestionType.DATE -> R.layout.item_question_date
            QuestionType.TEXT -> R.layout.item_question_text
            QuestionType.UPLOAD -> R.layout.item_question_upload
        }
    }

    override fun destroyItem(viewGroup: ViewGroup, position: Int, view: Any) {
        (viewGroup as ViewPager).removeView(view as View)
        // Removing the entry here stops a later refresh from rebinding a page whose view is gone.
        viewHolders.remove(position)
    }

    override fun getCount(): Int {
        return items.size
    }

    fun getItem(position: Int): Answer {
        return items[position]
    }

    fun getViewHolder(position: Int): BaseViewHolder? {
        return viewHolders[position]
    }

    /**
     * The returned view is also the key object that isViewFromObject compares against.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = context.inflate(layout(position), container, false)
        val holder = viewHolder(view, position)
        holder.bind(position)
        viewHolders.put(position, holder)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun notifyDataSetChanged() {
        for (i in 0 until viewHolders.size()) {
            val key = viewHolders.keyAt(i)
            // Keys are the page positions; if setItems shrinks the list, a stale key past the new
            // end is skipped so it never reaches getItem.
            if (key < items.size) viewHolders[key]?.bind(key)
        }
        // PagerAdapter's default getItemPosition keeps existing pages, so the rebind above is what
        // refreshes what is already on screen.
        super.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int) {
        // Only this one holder is rebound. Calling super here skips the rebind of every page done
        // in the override.
        viewHolders[position]?.bind(position)
        super.notifyDataSetChanged()
    }

    fun setItems(items: List<Answer>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun viewHolder(view: View, position: Int): BaseViewHolder {
        return when (getItem(position).question!!.type) {
            // Yes/no and multiple-choice questions both allow a single answer, and only
            // MULTIPLE_ANSWER shows checkboxes.
            QuestionType.YES_NO -> ChoiceQuestionViewHolder(view, this, eventBus, singleChoice = true)
            QuestionType.MULTIPLE_CHOICE -> ChoiceQuestionViewHolder(view, this, eventBus, singleChoice = true)
            QuestionType.MULTIPLE_ANSWER -> ChoiceQuestionViewHolder(view, this, eventBus, singleChoice = false)
            // DECIMAL and INTEGER share one holder class and differ only in the allowDecimal flag.
            QuestionType.DECIMAL -> NumberQuestionViewHolder(view, this, eventBus, allowDecimal = true)
            QuestionType.INTEGER -> NumberQuestionViewHolder(view, this, eventBus, allowDecimal = false)
            QuestionType.DATE -> DateQuestionViewHolder(view, this, eventBus)
            QuestionType.TEXT -> TextQuestionViewHolder(view, this, eventBus)
            QuestionType.UPLOAD -> UploadQuestionViewHolder(view, this, eventBus)
        }
    }
}
