package addemployment

import E0.N1_2
import E0.P0_2
import E0.Q0_2
import E0.v0_2

import E1.g0_2

import I0.P1_2
import I0.P_2
import I0.m_2
import I0.p_2

import I1.s_2

import Q1.y_2

import S3.I

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.ui.d_2

import c1.t0_2

import components.ErrorMessageBanner
import components.MessageEvent

import i0.T_2
import i0.c0_2
import i0.j_2
import i0.n_2

import io.test.android.R
import io.test.android.data.model.SelectableKeyValueFieldData

import picker.EmploymentPickerRoute

import s0.B_2

import app.theme.Colors

import u1.g_2

class AddEmploymentScreenContent(
    private val viewModel: AddEmploymentViewModel,
    private val navController: I
) : (T_2, m_2, Int) -> Unit {

    override operator fun invoke(padding: T_2, composer: m_2, value: Int) {
        var value = value
        if (value and 6 == 0) {
            value = value or if (composer.U(padding)) 4 else 2
        }
        if (value and 19 == 18 && composer.v()) {
            composer.C()
            return
        }
        if (p_2.H()) {
            p_2.P(
                -977552431,
                value,
                -1,
                "io.test.android.profile.settings.account.experience.employment.AddEmploymentScreen.<anonymous>.<anonymous> (AddEmploymentScreen.kt:74)"
            )
        }
        val modifierCompanion = d_2.a_6
        val modifierF = r_2.f(modifierCompanion, 0.0f, 1, null)
        val colorCompanion = t0_2.b
        val modifierI = o_2.h(b_2.d(modifierF, colorCompanion.i(), null, 2, null), padding)
        val viewModel2 = viewModel
        val navController2 = navController
        val alignmentCompanion = V0.e_2.a

        // Outer box filling the scaffold content area
        val columnInfo2 = androidx.compose.foundation.layout.d_2.g(alignmentCompanion.o(), false)
        val keyHash = I0.i_2.a(composer, 0)
        val density = composer.H()
        val materialized = androidx.compose.ui.c_2.e(composer, modifierI)
        val companion = g_2.m
        val factory = companion.a()
        if (composer.x() == null) {
            I0.i_2.c()
        }
        composer.u()
        if (composer.o()) {
            composer.p(factory)
        } else {
            composer.J()
        }
        val composer1 = P1_2.a(composer)
        P1_2.b(composer1, columnInfo2, companion.c())
        P1_2.b(composer1, density, companion.e())
        val setKeyHash = companion.b()
        if (composer1.o() || composer1.h() != keyHash) {
            composer1.M(keyHash)
            composer1.w(keyHash, setKeyHash)
        }
        P1_2.b(composer1, materialized, companion.d())
        val boxScope = androidx.compose.foundation.layout.f_2.a
        val data2 = viewModel2.selectedEmployment()

        composer.V(1618742034)
        val effectChanged = composer.m(viewModel2) or composer.m(navController2)
        var employmentPickerEffect = composer.h()
        if (effectChanged || employmentPickerEffect === m_2.a.a()) {
            employmentPickerEffect = AddEmploymentPickerEffect(viewModel2, navController2, null)
            composer.M(employmentPickerEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val employmentPickerEffect2 = employmentPickerEffect as Function2<Any?, Any?, Any?>
        composer.L()
        P_2.e(Unit, employmentPickerEffect2, composer, 6)

        // Take the item picked on the picker screen from the back stack entry's saved state
        val navennedEntry = navController2.u()
        val savedStateHandle = navennedEntry?.j()
        val key = "result_key_employment_item_picked"
        val employmentResult = savedStateHandle?.e(key, null)
        composer.V(1618764033)
        val employmentItem = if (employmentResult == null) null else F2.a_2.b(employmentResult, null, null, null, composer, 0, 7)
        composer.L()
        if (employmentItem != null) {
            val selected = employmentItem.getValue_2() as SelectableKeyValueFieldData?
            if (selected != null) {
                viewModel2.onEmploymentPicked(selected)
            }
        }
        val navEntry = navController2.u()
        if (navEntry != null) {
            val safeHandle = navEntry.j()
            if (safeHandle != null) {
                safeHandle.g(key, null)
            }
        }

        val fillColumn = r_2.f(modifierCompanion, 0.0f, 1, null)
        val paddedColumn = o_2.i(fillColumn, Q1.i_2.i(16.0f))
        val arrangement2 = i0.c_2.a
        val rowInfo2 = j_2.a(arrangement2.g(), alignmentCompanion.k(), composer, 0)
        val keyHash2 = I0.i_2.a(composer, 0)
        val density2 = composer.H()
        val paddedColumn2 = androidx.compose.ui.c_2.e(composer, paddedColumn)
        val factory2 = companion.a()
        if (composer.x() == null) {
            I0.i_2.c()
        }
        composer.u()
        if (composer.o()) {
            composer.p(factory2)
        } else {
            composer.J()
        }
        val composer2 = P1_2.a(composer)
        P1_2.b(composer2, rowInfo2, companion.c())
        P1_2.b(composer2, density2, companion.e())
        val setKeyHash2 = companion.b()
        if (composer2.o() || composer2.h() != keyHash2) {
            composer2.M(keyHash2)
            composer2.w(keyHash2, setKeyHash2)
        }
        P1_2.b(composer2, paddedColumn2, companion.d())
        val columnScope = n_2.a

        val categoriesResLocal = z1.h_2.b(R.string.label_position, composer, 6)
        val displayHelper = s_2.p
        val bodyFontFamily = I1.i_2.b
        N1_2.b(categoriesResLocal, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            g0_2(Colors.shadow, y_2.i(16), displayHelper.d(), null, null, bodyFontFamily.d(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                null, null, 0, 0, null, 16777176, null), composer, 0, 0, 65534)

        val isErrorVisible = viewModel2.isPositionError()
        val matchParentWidth = r_2.h(modifierCompanion, 0.0f, 1, null)
        val paddedContainer = o_2.m(matchParentWidth, 0.0f, Q1.i_2.i(12.0f), 0.0f, 0.0f, 13, null)
        val targetPadding = o_2.a(Q1.i_2.i(0.0f))
        val buttonDefaults = E0.m_2.a
        val defaultsFlag = E0.m_2.o
        val colorCard = buttonDefaults.b(colorCompanion.i(), 0L, 0L, 0L, composer, defaultsFlag shl 12 or 6, 14)
        val outlineBrush = c0.i_2.a(Q1.i_2.i(1.0f), if (isErrorVisible) Colors.highlight else Colors.onPrimary)
        val roundedShape = r0.g_2.c(Q1.i_2.i(5.0f))
        composer.V(-1164735006)
        val clickChanged = composer.m(navController2) or composer.m(viewModel2)
        var employmentClickHandler = composer.h()
        if (clickChanged || employmentClickHandler === m_2.a.a()) {
            employmentClickHandler = { navigateToEmploymentPicker(navController2, viewModel2) }
            composer.M(employmentClickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val employmentClickHandler2 = employmentClickHandler as () -> Unit
        composer.L()
        val rowScope3 = Q0.d_2.e(342660927, true, EmploymentFieldContent(data2), composer, 54)
        E0.o_2.b(employmentClickHandler2, paddedContainer, false, roundedShape, colorCard, null, outlineBrush, targetPadding, null, rowScope3, composer, 817889328, 292)

        composer.V(-1164661780)
        if (isErrorVisible) {
            val paddedColumn3 = o_2.m(modifierCompanion, 0.0f, Q1.i_2.i(8.0f), 0.0f, 0.0f, 13, null)
            val rowInfo3 = c0_2.b(arrangement2.f(), alignmentCompanion.i(), composer, 48)
            val keyHash3 = I0.i_2.a(composer, 0)
            val density3 = composer.H()
            val paddedColumn4 = androidx.compose.ui.c_2.e(composer, paddedColumn3)
            val factory3 = companion.a()
            if (composer.x() == null) {
                I0.i_2.c()
            }
            composer.u()
            if (composer.o()) {
                composer.p(factory3)
            } else {
                composer.J()
            }
            val composer3 = P1_2.a(composer)
            P1_2.b(composer3, rowInfo3, companion.c())
            P1_2.b(composer3, density3, companion.e())
            val setKeyHash3 = companion.b()
            if (composer3.o() || composer3.h() != keyHash3) {
                composer3.M(keyHash3)
                composer3.w(keyHash3, setKeyHash3)
            }
            P1_2.b(composer3, paddedColumn4, companion.d())
            val rowTag = i0.g0_2.a
            v0_2.a(z1.d_2.c(R.drawable.ic_inline_error, composer, 6), null, r_2.r(modifierCompanion, Q1.i_2.i(20.0f)), Colors.highlight, composer, 3504, 0)
            val errorTextModifier = o_2.m(modifierCompanion, Q1.i_2.i(8.0f), 0.0f, 0.0f, 0.0f, 14, null)
            val errorText = z1.h_2.b(R.string.error_empty_field, composer, 6)
            N1_2.b(errorText, errorTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                g0_2(Colors.highlight, y_2.i(16), displayHelper.c(), null, null, bodyFontFamily.d(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777176, null), composer, 48, 0, 65532)
            composer.S()
        }
        composer.L()

        val typographySection = o_2.m(modifierCompanion, 0.0f, Q1.i_2.i(24.0f), 0.0f, 0.0f, 13, null)
        val extractedResource = z1.h_2.b(R.string.label_years_of_experience, composer, 6)
        N1_2.b(extractedResource, typographySection, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            g0_2(Colors.shadow, y_2.i(16), displayHelper.d(), null, null, bodyFontFamily.d(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                null, null, 0, 0, null, 16777176, null), composer, 48, 0, 65532)
        val yearsOfExpError = viewModel2.isYearsOfExperienceError()
        val yearsOfExpValue = viewModel2.yearsOfExperience()
        val textRenderHelper = r_2.k(r_2.h(r_2.z(o_2.m(modifierCompanion, 0.0f, Q1.i_2.i(12.0f), 0.0f, 0.0f, 13, null), null, false, 3, null), 0.0f,
            1, null), 0.0f, Q1.i_2.i(48.0f), 1, null)
        val textStyle2 = P0_2.a
        val textColor = Colors.primary
        val filterSet = Colors.onPrimary
        val fontVariationSettings = Colors.highlight
        val selectableStyle = textStyle2.d(0L, 0L, 0L, Colors.highlight, 0L, 0L, 0L, 0L, 0L, 0L, null, textColor, filterSet, 0L, fontVariationSettings, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 3072, 25008,
            0, 0, 3072, 2147461111, 4095)
        val intParams = B_2(0, null, J1.y_2.b.d(), 0, null, null, null, 123, null)
        val textStyle = g0_2(Colors.textPrimary, y_2.i(14), displayHelper.c(), null, null, bodyFontFamily.d(), null, 0L, null, null, null, 0L, null, null, null, P1.j_2.b.f(), 0, 0L,
            null, null, null, 0, 0, null, 16744408, null)
        composer.V(-1164589152)
        val inputChanged = composer.m(viewModel2)
        var employmentInputHandler = composer.h()
        if (inputChanged || employmentInputHandler === m_2.a.a()) {
            employmentInputHandler = { input: String -> updateEmploymentInput(viewModel2, input) }
            composer.M(employmentInputHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val employmentInputHandler2 = employmentInputHandler as (String) -> Unit
        composer.L()
        val composables = AddEmploymentComposables
        val placeholder = composables.yearsPlaceholder()
        Q0_2.b(yearsOfExpValue, employmentInputHandler2, textRenderHelper, false, false, textStyle, null, placeholder, null, null, null, null, null, yearsOfExpError, null, intParams, null, true, 0,
            0, null, null, selectableStyle, composer, 12583296, 12779520, 0, 4022104)

        composer.V(-1164535152)
        if (yearsOfExpError) {
            val measuredWidth = o_2.m(modifierCompanion, 0.0f, Q1.i_2.i(8.0f), 0.0f, 0.0f, 13, null)
            val pipelinePool = c0_2.b(arrangement2.f(), alignmentCompanion.i(), composer, 48)
            val keyHash4 = I0.i_2.a(composer, 0)
            val density4 = composer.H()
            val dynamicElementInfo = androidx.compose.ui.c_2.e(composer, measuredWidth)
            val factory4 = companion.a()
            if (composer.x() == null) {
                I0.i_2.c()
            }
            composer.u()
            if (composer.o()) {
                composer.p(factory4)
            } else {
                composer.J()
            }
            val composer4 = P1_2.a(composer)
            P1_2.b(composer4, pipelinePool, companion.c())
            P1_2.b(composer4, density4, companion.e())
            val setKeyHash4 = companion.b()
            if (composer4.o() || composer4.h() != keyHash4) {
                composer4.M(keyHash4)
                composer4.w(keyHash4, setKeyHash4)
            }
            P1_2.b(composer4, dynamicElementInfo, companion.d())
            val bulletSymbol = i0.g0_2.a
            v0_2.a(z1.d_2.c(R.drawable.ic_inline_error, composer, 6), null, r_2.r(modifierCompanion, Q1.i_2.i(20.0f)), Colors.highlight, composer, 3504, 0)
            // A blank value gets the empty-field message, anything else the invalid-value message
            val errorResId = if (Xa.s_2.f0(yearsOfExpValue)) R.string.error_empty_field else R.string.error_years_of_experience_invalid
            val bulletModifier = o_2.m(modifierCompanion, Q1.i_2.i(8.0f), 0.0f, 0.0f, 0.0f, 14, null)
            val errorRes = z1.h_2.b(errorResId, composer, 0)
            N1_2.b(errorRes, bulletModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                g0_2(Colors.highlight, y_2.i(16), displayHelper.c(), null, null, bodyFontFamily.d(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777176, null), composer, 48, 0, 65532)
            composer.S()
        }
        composer.L()

        // Bottom-aligned box holding the save button
        val rowModifierInfo = i0.l_2.a(columnScope, o_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, Q1.i_2.i(16.0f), 7, null), 1.0f, false, 2, null)
        val buttonCountCache2 = androidx.compose.foundation.layout.d_2.g(alignmentCompanion.b(), false)
        val keyHash5 = I0.i_2.a(composer, 0)
        val colorBuilders2 = composer.H()
        val lookupPeerStyle = androidx.compose.ui.c_2.e(composer, rowModifierInfo)
        val factory5 = companion.a()
        if (composer.x() == null) {
            I0.i_2.c()
        }
        composer.u()
        if (composer.o()) {
            composer.p(factory5)
        } else {
            composer.J()
        }
        val composer5 = P1_2.a(composer)
        P1_2.b(composer5, buttonCountCache2, companion.c())
        P1_2.b(composer5, colorBuilders2, companion.e())
        val setKeyHash5 = companion.b()
        if (composer5.o() || composer5.h() != keyHash5) {
            composer5.M(keyHash5)
            composer5.w(keyHash5, setKeyHash5)
        }
        P1_2.b(composer5, lookupPeerStyle, companion.d())
        val statusDisplayPadding = r_2.i(o_2.m(r_2.h(modifierCompanion, 0.0f, 1, null), 0.0f, Q1.i_2.i(30.0f), 0.0f, 0.0f, 13, null), Q1.i_2.i(44.0f))
        val statusIconPadding = o_2.c(Q1.i_2.i(16.0f), 0.0f, 2, null)
        val saveButtonColors = buttonDefaults.b(Colors.primary, colorCompanion.i(), 0L, 0L, composer, defaultsFlag shl 12 or 0x36, 12)
        val saveButtonShape = r0.g_2.c(Q1.i_2.i(6.0f))
        composer.V(-1115090647)
        val saveChanged = composer.m(viewModel2)
        var shadowBoolean2 = composer.h()
        if (saveChanged || shadowBoolean2 === m_2.a.a()) {
            shadowBoolean2 = { onBackClick(viewModel2) }
            composer.M(shadowBoolean2)
        }
        @Suppress("UNCHECKED_CAST")
        val statusValueBoolean = shadowBoolean2 as () -> Unit
        composer.L()
        E0.o_2.a(statusValueBoolean, statusDisplayPadding, false, saveButtonShape, saveButtonColors, null, null, statusIconPadding, null, composables.saveButtonContent(), composer, 817889328, 356)
        composer.S()
        composer.S()

        val errorMessage = viewModel2.errorMessage()
        composer.V(1619090603)
        if (!Xa.s_2.f0(errorMessage)) {
            composer.V(1619095514)
            val dismissChanged = composer.m(viewModel2)
            var predParent = composer.h()
            if (dismissChanged || predParent === m_2.a.a()) {
                predParent = { event: MessageEvent -> clearEmploymentInput(viewModel2, event) }
                composer.M(predParent)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = predParent as (MessageEvent) -> Unit
            composer.L()
            ErrorMessageBanner(0, 0, 0, 0, null, errorMessage, onDismiss, composer, 0, 31)
        }
        composer.L()
        composer.S()
        if (p_2.H()) {
            p_2.O()
        }
    }

    private fun onBackClick(viewModel: AddEmploymentViewModel) {
        viewModel.submit()
        return Unit
    }

    private fun navigateToEmploymentPicker(navController: I, viewModel: AddEmploymentViewModel) {
        I.S(navController, EmploymentPickerRoute(viewModel.pickerItems()), null, null, 6, null)
        viewModel.setPickerOpened(true)
        return Unit
    }

    private fun updateEmploymentInput(viewModel: AddEmploymentViewModel, it: String) {
        viewModel.onYearsOfExperienceChange(it)
        return Unit
    }

    private fun clearEmploymentInput(viewModel: AddEmploymentViewModel, it: MessageEvent) {
        viewModel.clearErrorMessage()
        return Unit
    }
}
