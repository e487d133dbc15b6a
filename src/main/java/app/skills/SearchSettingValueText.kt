package app.skills

import E0.N1_2
import E1.g0_2
import I0.m_2
import I0.p_2
import I1.i_2
import I1.s_2
import Q1.y_2
import app.theme.Colors
import z1.h_2

internal class SearchSettingValueText(
    private val field: SelectableField
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        if ((changed and 3) == 2 && composer.v()) {
            composer.C()
        } else {
            if (p_2.H()) {
                p_2.P(
                    -230067176,
                    changed,
                    -1,
                    "io.test.android.profile.settings.account.experience.selectable.SearchSettingFieldView.<anonymous>.<anonymous> (SkillsExperienceFieldSelectionScreen.kt:205)"
                )
            }

            N1_2.b(
                h_2.b(field.getHintRes(), composer, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                g0_2(
                    Colors.textSecondary(), y_2.i(16), s_2.p.c(), null, null, i_2.b.d(), null, 0L, null, null, null,
                    0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null
                ),
                composer,
                0,
                0,
                65534
            )

            if (p_2.H()) {
                p_2.O()
            }
        }
    }
}
