/*
 * A card that offers to create an alert: it inflates its layout and fills in a message from a city
 * and a search term. Its close icon, create button, email field and terms text are public, so the
 * caller wires up clicks and reads the entered email itself.
 */
package com.valsatix.android.international.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.textfield.TextInputEditText
import com.valsatix.android.R

@StabilityInferred(parameters = 0)
class IntlZipAlertsPromptView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr)
{
    val closeIcon: ImageView
    val createAlertButton: Button
    val emailEditText: TextInputEditText
    val termsText: TextView

    init
    {
        LayoutInflater.from(context).inflate(R.layout.intl_view_zip_alerts_prompt, this)

        closeIcon = findViewById(R.id.closeIcon)!!
        createAlertButton = findViewById(R.id.createAlertButton)!!
        emailEditText = findViewById(R.id.emailEditText)!!
        termsText = findViewById(R.id.termsText)!!
    }

    fun setMessage(city: String?, searchTerm: String?)
    {
        // The message view is looked up on every call rather than kept in a field like the other
        // views.
        val messageText: TextView = findViewById(R.id.messageText)!!

        // The city and searchTerm values go to the format string in that order, and nulls are
        // passed through unchanged.
        messageText.text = context.getString(R.string.intl_zip_alerts_message, city, searchTerm)
    }
}
