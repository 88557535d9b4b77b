/*
 * Hosts the parsing step of the wizard as the ProfileParseUi for a ProfileParseViewModel. The
 * Hilt-injected factory builds the view model with this activity's navigator. The view model is
 * then bound to the activity, which supplies the bullet-text animation and receives state through
 * render. The activity creates the view model itself and clears it in onDestroy.
 */
package com.valsatix.android.features.parseprofile.activity

import android.os.Bundle
import com.valsatix.android.R
import com.valsatix.android.databinding.ActivityParseProfileParsingBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.parseprofile.viewmodel.parse.ProfileParseState
import com.valsatix.android.features.parseprofile.viewmodel.parse.ProfileParseUi
import com.valsatix.android.features.parseprofile.viewmodel.parse.ProfileParseViewModel
import com.valsatix.android.features.parseprofile.viewmodel.parse.ProfileParseViewModelFactory
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject

@AndroidEntryPoint
class ActivityParseProfileParsing : Hilt_ActivityParseProfileParsing(), ProfileParseUi {

    @Inject lateinit var factory: ProfileParseViewModelFactory

    private val binding by ActivityViewBindingProperty(ActivityParseProfileParsingBinding::class.java, this)

    private lateinit var viewModel: ProfileParseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come after super.onCreate, where the generated Hilt base class injects the factory.
        viewModel = factory.create(navigator)
        viewModel.bindView(this)
    }

    /**
     * The four bullet animations run one after another, since each flatMap subscribes to the next
     * animation only when the previous Single succeeds. An error in any of them stops the rest,
     * and the emitted Long is the one from the fourth animation.
     */
    override fun animating(): Single<Long> = binding.firstBulletText.animate(R.string.parse_profile_parsing_1st_bullet)
        .flatMap { binding.secondBulletText.animate(R.string.parse_profile_parsing_2nd_bullet) }
        .flatMap { binding.thirdBulletText.animate(R.string.parse_profile_parsing_3rd_bullet) }
        .flatMap { binding.fourthBulletText.animate(R.string.parse_profile_parsing_4th_bullet) }

    override fun render(state: ProfileParseState) {
        error(state.error)
    }

    /**
     * The view model comes from the factory and not from a ViewModelProvider, so nothing else
     * calls onCleared. It runs on every destroy, including configuration changes.
     */
    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }
}
