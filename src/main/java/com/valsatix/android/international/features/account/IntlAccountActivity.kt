/*
 * Shows the international account screen with the name, the email and the stored resume, and
 * offers upload, replace and info-card actions. The activity exposes user and lifecycle events as
 * Rx streams and forwards activity results. A view model built by the injected factory in onCreate
 * binds to it, pushes State back through render and sends one-off effects to handle. Binding is
 * assigned only in onCreate, so the lazy click streams must not be read before it.
 */
package com.valsatix.android.international.features.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.support.design.widget.itemSelections
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.R
import com.valsatix.android.databinding.IntlActivityAccountBinding
import com.valsatix.android.international.common.isPdfMimeType
import com.valsatix.android.international.common.loadResume
import com.valsatix.android.international.features.home.HomeScreen
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlOneOffUiEffect
import com.valsatix.android.utils.extension.getColorCompat
import com.valsatix.android.utils.extension.show
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects viewModelFactory during super.onCreate, which onCreate needs because it builds and
 * binds the view model right away.
 */
@AndroidEntryPoint
class IntlAccountActivity : Hilt_IntlAccountActivity(), IntlAccountUi {

    @Inject
    internal lateinit var viewModelFactory: IntlAccountViewModelFactory

    private lateinit var binding: IntlActivityAccountBinding

    /**
     * Emits after every super.onResume; as a PublishSubject, it delivers only to subscribers that
     * already exist.
     */
    override val onResumeEvents = PublishSubject.create<Unit>()

    /**
     * Lazy because binding does not exist until onCreate; reading any of these streams earlier
     * throws.
     */
    override val infoCardClicks by lazy {
        binding.infoCard.clicks()
    }

    override val uploadResumeClicks by lazy {
        binding.uploadButton.clicks()
    }

    override val replaceResumeClicks by lazy {
        binding.replaceButton.clicks()
    }

    /**
     * An item id other than the two handled ones makes toHomeScreen throw inside this stream.
     */
    override val bottomNavSelections by lazy {
        binding.bottomNavigationView.itemSelections()
            .map { it.toHomeScreen() }
    }

    /**
     * Fed from onActivityResult; every result passes through unfiltered, so the receiver must
     * check requestCode and resultCode itself.
     */
    override val receivedDocuments = PublishSubject.create<IntlActivityResult>()

    override val overflowMenuClicks = PublishSubject.create<Int>()

    private val dateFormat by lazy {
        SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.getDefault())
    }

    private fun MenuItem.toHomeScreen(): HomeScreen {
        return when (itemId) {
            R.id.intl_account -> HomeScreen.ACCOUNT
            R.id.intl_job_search -> HomeScreen.JOB_SEARCH
            else -> throw IllegalArgumentException("undefined id: $itemId")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        receivedDocuments.onNext(IntlActivityResult(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntlActivityAccountBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setSupportActionBar(binding.toolbar)
        // Marks the account tab as current before the view model binds.
        binding.bottomNavigationView.selectedItemId = R.id.intl_account
        viewModelFactory.create(navigator).bindView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.intl_menu_account, menu)
        binding.toolbar.overflowIcon = ContextCompat.getDrawable(this, R.drawable.intl_ic_round_contact_support_24)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Forwards every item id, including ids from outside intl_menu_account, and always reports
        // the item as handled.
        overflowMenuClicks.onNext(item.itemId)
        return true
    }

    override fun onResume() {
        super.onResume()
        onResumeEvents.onNext(Unit)
    }

    override fun handle(effect: IntlOneOffUiEffect) = oneOffUiEffectHandler.handle(effect)

    override fun render(state: State) {
        // Both names must be non-empty; if only one is present, the blue call-to-action text is
        // shown instead.
        val hasName = state.firstName.isNullOrEmpty().not() && state.lastName.isNullOrEmpty().not()
        val accountName = when {
            hasName -> {
                getString(R.string.intl_account_name_format, state.firstName, state.lastName)
            }
            else -> getString(R.string.intl_account_name_cta)
        }
        val nameColor = when {
            hasName -> getColorCompat(R.color.intl_gray85)
            else -> getColorCompat(R.color.intl_blue07)
        }
        binding.nameText.text = accountName
        binding.nameText.setTextColor(nameColor)

        // Only null counts as missing; an empty email is shown as empty gray text, not as the
        // call-to-action.
        val accountEmail = when (state.email) {
            null -> getString(R.string.intl_account_email_cta)
            else -> state.email
        }
        val emailColor = when (state.email) {
            null -> getColorCompat(R.color.intl_blue07)
            else -> getColorCompat(R.color.intl_gray70)
        }
        binding.emailText.text = accountEmail
        binding.emailText.setTextColor(emailColor)

        when {
            // While loading, both resume cards stay hidden whatever resume the state holds, so
            // only the progress bar shows.
            state.isLoadingResume -> {
                binding.progressBar.show(true)
                binding.resumeReplaceCard.show(false)
                binding.resumeUploadCard.show(false)
            }
            else -> {
                binding.progressBar.show(false)
                when (val resume = state.resume) {
                    null -> {
                        binding.resumeUploadCard.show(true)
                        binding.resumeReplaceCard.show(false)
                    }
                    else -> {
                        binding.resumeUploadCard.show(false)
                        binding.resumeReplaceCard.show(true)
                        binding.fileNameText.text = resume.info.name
                        // dateAdded goes to Date(long), so it is read as epoch milliseconds and
                        // formatted as a medium date in the default locale.
                        binding.dateAddedText.text = getString(
                            R.string.intl_account_cv_added, dateFormat.format(Date(resume.info.dateAdded))
                        )
                        // Only PDF resumes get a preview, and their bytes are loaded again on
                        // every render that reaches this point; other types show only the name and
                        // the date.
                        if (resume.info.mimeType.isPdfMimeType()) {
                            binding.pdfView.show(true)
                            binding.pdfView.loadResume(resume)
                        } else {
                            binding.pdfView.show(false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, IntlAccountActivity::class.java)
        }
    }
}
