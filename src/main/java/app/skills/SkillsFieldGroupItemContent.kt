package app.skills

import E0.N1_2
import E1.g0_2
import I0.m_2
import I0.p_2
import I1.s_2
import Q1.i_2
import Q1.y_2
import androidx.compose.foundation.layout.o_2
import c1.t0_2
import io.test.android.data.model.SkillsAndExperienceFieldGroupData
import k0.d_2

internal class SkillsFieldGroupItemContent(
    private val data: SkillsAndExperienceFieldGroupData
) : (d_2, m_2, Int) -> Unit {

    override fun invoke(item: d_2, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.v()) {
            composer.C()
        } else {
            if (p_2.H()) {
                p_2.P(
                    -1752404753,
                    changed,
                    -1,
                    "io.test.android.profile.settings.account.experience.selectable.SearchResultsView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SkillsExperienceFieldSelectionScreen.kt:317)"
                )
            }

            N1_2.b(
                data.name,
                o_2.k(
                    o_2.m(androidx.compose.ui.d_2.a_6, 0.0f, i_2.i(20), 0.0f, i_2.i(8), 5, null),
                    i_2.i(16),
                    0.0f,
                    2,
                    null
                ),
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
                    t0_2.b.a(), y_2.i(18), s_2.p.d(), null, null, I1.i_2.b.d(), null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null
                ),
                composer,
                48,
                0,
                65532
            )

            if (p_2.H()) {
                p_2.O()
            }
        }
    }
}
