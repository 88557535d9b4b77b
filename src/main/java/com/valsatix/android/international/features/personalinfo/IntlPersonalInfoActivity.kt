/*
 * Runs the personal info form screen: onCreate inflates the binding, sets up the toolbar, then
 * builds a view model from the launch intent and navigator and binds this Activity to it. Input
 * reaches the view model as Rx streams (three debounced text fields, button clicks, forwarded
 * activity results), and render pushes state back as button text and field errors. The stream
 * properties are lazy and read binding, so they must not be accessed before onCreate assigns it.
 */
package com.valsatix.android.international.features.personalinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.databinding.IntlActivityPersonalInfoBinding
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlOneOffUiEffect
import com.valsatix.android.international.model.IntlPersonalInfo
import com.valsatix.android.utils.textChangesDebounce
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@AndroidEntryPoint
class IntlPersonalInfoActivity : Hilt_IntlPersonalInfoActivity(), IntlPersonalInfoUi {

    @Inject
    internal lateinit var viewModelFactory: IntlPersonalInfoViewModelFactory

    private lateinit var binding: IntlActivityPersonalInfoBinding

    /**
     * A PublishSubject only delivers results that arrive after something subscribes; earlier
     * results are dropped.
     */
    override val activityResults = PublishSubject.create<IntlActivityResult>()

    // <editor-fold desc="Activity Overrides">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntlActivityPersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // The !! cannot fail here because setSupportActionBar has just installed the toolbar as
        // the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Runs after the binding is set, so any lazy stream the view model reads is safe.
        viewModelFactory.create(intent, navigator).bindView(this@IntlPersonalInfoActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result unfiltered, including cancelled ones; request code checks are left
        // to subscribers.
        activityResults.onNext(IntlActivityResult(requestCode, resultCode, data))
    }

    // </editor-fold>

    // <editor-fold desc="IntlPersonalInfoUi implementation">

    override fun handle(effect: IntlOneOffUiEffect) = oneOffUiEffectHandler.handle(effect)

    override fun setPersonalInfo(info: IntlPersonalInfo) {
        binding.apply {
            firstNameEditText.setText(info.firstName)
            lastNameEditText.setText(info.lastName)
            emailEditText.setText(info.email)
        }
    }

    // The text change streams skip their first (initial) emission
    override val firstNameTextChanges: Observable<String> by lazy {
        // Lazy so the binding is dereferenced on first use rather than at construction, when it is
        // still unset.
        binding.firstNameEditText.textChangesDebounce(300).skip(1)
    }

    override val lastNameTextChanges: Observable<String> by lazy {
        binding.lastNameEditText.textChangesDebounce(300).skip(1)
    }

    override val emailTextChanges: Observable<String> by lazy {
        binding.emailEditText.textChangesDebounce(300).skip(1)
    }

    override val ctaClicks: Observable<Unit> by lazy { binding.ctaButton.clicks() }

    // </editor-fold>

    override fun render(state: State) {
        // A null ctaText leaves the button's current text in place instead of clearing it.
        state.ctaText?.let { binding.ctaButton.setText(it) }

        binding.apply {
            // Error values are resolved through getString; a null clears the field's error
            // indicator.
            firstNameEditText.error = state.firstNameError?.let(::getString)
            lastNameEditText.error = state.lastNameError?.let(::getString)
            emailEditText.error = state.emailError?.let(::getString)
        }
    }

    companion object {
        /**
         * The flag travels as the "apply_flow" extra, and onCreate hands this same intent to the
         * view model factory.
         */
        fun newIntent(context: Context, applyFlow: Boolean) =
            Intent(context, IntlPersonalInfoActivity::class.java)
                .putExtra("apply_flow", applyFlow)
    }
}
