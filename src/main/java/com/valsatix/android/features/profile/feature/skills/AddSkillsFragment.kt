/*
 * Shows a bottom-sheet dialog for adding skills, with its content drawn in Compose inside a
 * ComposeView. Typing, picking a suggestion, pressing the keyboard action and removing chips are
 * all forwarded to AddSkillsViewModel, and the field and chips are drawn from its uiState.
 * Navigation happens only when the view model's effect flow delivers a Finish effect: the sheet
 * navigates up and then reports the effect consumed. Every dismissal writes a marker into the
 * previous back stack entry's saved state, so the earlier screen can react.
 */
package com.valsatix.android.features.profile.feature.skills

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valsatix.android.core.rememberViewInteropNestedScrollConnection
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.textfield.AutoCompleteDropDownMenu
import com.valsatix.android.features.profile.feature.skills.ui.SelectedSkillWidget
import com.valsatix.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddSkillsFragment : Hilt_AddSkillsFragment() {
    companion object {
        const val ADD_SKILLS_KEY = "ADD_SKILLS_KEY"
        /**
         * Used as BottomSheetBehavior.expandedOffset, which takes pixels, not dp, so the visible
         * gap above the sheet shrinks on denser screens.
         */
        const val OFFSET_FROM_TOP = 180
    }

    /**
     * The same style is applied twice: once through the ContextThemeWrapper and once as the dialog
     * theme returned here.
     */
    override fun getTheme(): Int = R.style.NoShapeBottomSheetDialog
    private val viewModel: AddSkillsViewModel by viewModels()

    @SuppressLint("RestrictedApi", "VisibleForTests")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(ContextThemeWrapper(context, R.style.NoShapeBottomSheetDialog), theme)
            .apply {
                // expandedOffset only takes effect when fitToContents is false, so this line must
                // stay before the offset is relied on.
                behavior.isFitToContents = false
                behavior.expandedOffset = OFFSET_FROM_TOP
                // Opens the sheet fully expanded at once, leaving OFFSET_FROM_TOP pixels uncovered
                // at the top.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Signal the previous destination that this sheet was dismissed
        findNavController().previousBackStackEntry?.savedStateHandle?.set(ADD_SKILLS_KEY, ADD_SKILLS_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The outer Surface and the inner one around AddedSkills each install the connection
            // returned by rememberViewInteropNestedScrollConnection on top of the column's own
            // verticalScroll.
            Surface(
                modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection()),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Transparent)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Image(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        painter = painterResource(R.drawable.ic_bottom_sheet_line),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    HeaderView()
                    Divider(color = Colors.Gray10, modifier = Modifier.padding(vertical = 24.dp))
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        AddSkillsTextField()
                        Spacer(modifier = Modifier.height(24.dp))
                        Surface(
                            modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection()),
                        ) {
                            AddedSkills()
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
            // Composed beside the Surface, not inside it, so effect handling does not depend on
            // the sheet layout.
            UiEffectsHandler()
        }
    }

    @Composable
    fun UiEffectsHandler() {
        val navigator = findNavController()
        // Only the first pending effect is handled per composition. An empty list or a null head
        // both yield null, and then nothing runs. Focus is cleared from the text field before the
        // effect acts.
        collectUiEffects(viewModel.uiEffectsFlow.collectAsState()).firstOrNull()?.also { uiEffect ->
            LocalFocusManager.current.clearFocus()
            // Keyed on the effect itself, so recomposition with the same effect does not relaunch
            // it, while a new effect starts a fresh coroutine.
            LaunchedEffect(uiEffect) {
                when (uiEffect) {
                    is AddSkillsUiEffect.Finish -> navigator.navigateUp()
                }
                // Called only after the effect has been acted on, so the view model learns the
                // effect was handled once navigation has been requested.
                viewModel.onUiEffectConsumed(uiEffect)
            }
        }
    }

    @Composable
    fun HeaderView() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) makes the title take all spare width, which pushes the Done text to the
            // right edge.
            Text(
                text = stringResource(R.string.profile_add_skills),
                color = Colors.Gray83,
                style = DefaultTypography.contentHeader,
                modifier = Modifier.weight(1f),
            )
            // Done only forwards to viewModel.onDone. Any resulting navigation arrives later as a
            // Finish effect through UiEffectsHandler.
            Text(
                text = stringResource(R.string.action_done),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = Colors.Gray40),
                        onClick = viewModel::onDone
                    ),
                color = Colors.GreenPrimary,
                style = DefaultTypography.contentHeader
            )
        }
    }

    @Composable
    fun AddedSkills() {
        FlowRow(
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 12.dp
        ) {
            // Chips are removed by position. Each lambda captures the index from this pass, so
            // removing index 1 from [A, B, C] leaves [A, C], and C then gets index 1 on the next
            // pass.
            viewModel.uiState.addedSkills.forEachIndexed { index, item ->
                SelectedSkillWidget(
                    skill = item,
                    onRemove = { viewModel.onRemove(index) }
                )
            }
        }

        // Adds 100 dp of empty space below the chips inside the scrollable column.
        Spacer(modifier = Modifier.height(100.dp))
    }

    @Composable
    fun AddSkillsTextField() {
        // The unnamed false is passed positionally as the sixth parameter of
        // AutoCompleteDropDownMenu, so reordering these arguments would change its meaning.
        // Choosing a suggestion goes to onAddAutoComplete, and the keyboard action adds the typed
        // text through onAddManual.
        AutoCompleteDropDownMenu(
            query = viewModel.uiState.skill,
            options = viewModel.uiState.suggestedSkills,
            label = stringResource(R.string.profile_skills_add_skill_label),
            modifier = Modifier,
            onQueryChanged = viewModel::onSkillChange,
            false,
            onOptionSelected = viewModel::onAddAutoComplete,
            keyboardAction = { viewModel.onAddManual() }
        )
    }

    /**
     * Returns the State's current value. Because this read happens during composition, each new
     * list emitted by uiEffectsFlow recomposes UiEffectsHandler.
     */
    private fun collectUiEffects(
        uiEffectState: androidx.compose.runtime.State<List<AddSkillsUiEffect?>>
    ): List<AddSkillsUiEffect?> = uiEffectState.value
}
