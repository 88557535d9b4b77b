/*
 * Lets the user pick a file for an upload question, shows its name, size and an image preview, and
 * turns the choice into an answer URI. The upload button only forwards the click to the adapter's
 * presenter; the chosen file comes back through setUriInfo, which accepts it only when its MIME
 * type is in Constants.QUESTION_MIME_TYPES. uriInfo is the state getAnswer reads, set by
 * setUriInfo and cleared by the discard button wired in bind(position). bind(answer) shows an
 * already uploaded file from its URL but leaves uriInfo unset.
 */
package com.valsatix.android.features.interviewquestion.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.jakewharton.byteunits.DecimalByteUnit
import com.valsatix.android.R
import com.valsatix.android.app.constants.Constants
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.QuestionAnsweredBroadcast
import com.valsatix.android.features.interviewquestion.adapter.QuestionPagerAdapter
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.pojos.Answer
import com.valsatix.android.utils.extension.UriInfo
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.widgets.DrawableView

class UploadQuestionViewHolder(view: View,
                               adapter: QuestionPagerAdapter,
                               eventBus: EventBusProxy) : BaseViewHolder(view, adapter, eventBus) {
    private val uploadButton = view.find<Button>(R.id.uploadButton)
    private val fileCard = view.find<View>(R.id.fileCard)
    private val fileName = view.find<TextView>(R.id.fileName)
    private val fileSize = view.find<TextView>(R.id.fileSize)
    private val discardButton = view.find<DrawableView>(R.id.discardButton)
    private val imageView = view.find<ImageView>(R.id.imageView)
    /**
     * The array is copied into a set for the membership check in setUriInfo.
     */
    private val mimeTypes = setOf(*Constants.QUESTION_MIME_TYPES)
    private var uriInfo: UriInfo? = null

    init {
        uploadButton.onClick {
            // With no presenter the click does nothing.
            adapter.presenter?.onUploadFileClick()
        }
        // The card starts hidden until a file is accepted or a saved upload is bound.
        fileCard.visibility = View.GONE
        uploadButton.text = adapter.context.getString(R.string.interview_question_upload_file)
    }

    override fun bind(position: Int) {
        super.bind(position)
        val question = adapter.getItem(position).question!!
        // Discarding hides the card, clears uriInfo and reports the question unanswered.
        discardButton.onClick {
            uriInfo = null
            fileCard.visibility = View.GONE
            imageView.visibility = View.INVISIBLE
            uploadButton.text = adapter.context.getString(R.string.interview_question_upload_file)
            question.post(false)
        }
    }

    override fun hasKeyboard(): Boolean = false

    override fun getAnswer(): AnswerViewModel? {
        // Null until a file passes the type check, so an unanswered or discarded question gives no
        // answer.
        return uriInfo?.let {
            AnswerViewModel(uri = it.uri, startTime = viewTime)
        }
    }

    /**
     * uriInfo is stored only after the type check passes, so a rejected file keeps the earlier
     * choice for getAnswer, matching the card.
     */
    fun setUriInfo(info: UriInfo) {
        val valid = mimeTypes.contains(info.mimeType)
        if (valid) {
            uriInfo = info
            fileCard.visibility = View.VISIBLE
            fileName.text = info.fileName
            // Sizes are formatted with 1000-based units such as kB and MB.
            fileSize.text = DecimalByteUnit.format(info.fileSize)
            uploadButton.text = adapter.context.getString(R.string.interview_question_replace_file)
            eventBus.post(QuestionAnsweredBroadcast(true))
            if (info.mimeType?.startsWith("image/") == true) {
                imageView.visibility = View.VISIBLE
                Glide.with(adapter.context).load(info.uri).fitCenter().into(imageView)
            }
            else {
                imageView.visibility = View.INVISIBLE
            }
        }
        else {
            // A rejected file only shows a toast; the card, button text and answered state stay as
            // they were.
            Toast.makeText(adapter.context, "Invalid file type: ${info.mimeType}", Toast.LENGTH_LONG).show()
        }
    }

    override fun bind(answer: Answer) {
        val url = answer.uploadUrl
        // Without an upload URL nothing changes. getAnswer stays null for this restored file
        // because uriInfo is not set here, and the size line is not filled.
        if (url != null) {
            fileCard.visibility = View.VISIBLE
            // A missing stored name falls back to the literal placeholder.
            fileName.text = answer.uploadFilename ?: "filename"

            uploadButton.text = adapter.context.getString(R.string.interview_question_replace_file)
            // The MIME type decides the preview as it does for local files; anything else keeps
            // the image slot INVISIBLE so layout does not shift.
            if (answer.mimeType?.startsWith("image/") == true) {
                imageView.visibility = View.VISIBLE
                Glide.with(adapter.context).load(url).fitCenter().into(imageView)
            }
            else {
                imageView.visibility = View.INVISIBLE
            }
        }
    }
}
