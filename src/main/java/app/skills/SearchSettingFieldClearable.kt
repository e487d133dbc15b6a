package app.skills

import E0.v0_2
import I0.m_2
import I0.p_2
import Xa.s_2
import androidx.compose.ui.d_2
import androidx.compose.ui.platform.L1_2
import app.theme.Colors

internal class SearchSettingFieldClearable(
    private val query: String,
    private val controller: L1_2?,
    private val onQueryChange: (String) -> Unit
) : (m_2, Int) -> Unit {

    private fun clearQuery(
        controller: L1_2?,
        onQueryChange: (String) -> Unit
    ) {
        if (controller != null) {
            controller.b()
        }
        onQueryChange.invoke("")
    }

    override fun invoke(composer: m_2, changed: Int) {
        if ((changed and 3) == 2 && composer.v()) {
            composer.C()
        } else {
            if (p_2.H()) {
                p_2.P(
                    -2060771882,
                    changed,
                    -1,
                    "io.test.android.profile.settings.account.experience.selectable.SearchSettingFieldView.<anonymous>.<anonymous> (SkillsExperienceFieldSelectionScreen.kt:223)"
                )
            }

            if (!s_2.f0(query)) {
                composer.V(200530097)
                val changedInputs = composer.U(controller) or composer.U(onQueryChange)
                var value = composer.h()
                if (changedInputs || value == m_2.a.a()) {
                    value = { clearQuery(controller, onQueryChange) }
                    composer.M(value)
                }
                val onClick = value as () -> Unit
                composer.L()

                v0_2.b(
                    C0.a_2.a(y0.b_2.c_2.a),
                    null,
                    androidx.compose.foundation.d_2.f(d_2.a_6, false, null, null, onClick, 7, null),
                    Colors.textSecondary(),
                    composer,
                    3120,
                    0
                )
            }

            if (p_2.H()) {
                p_2.O()
            }
        }
    }
}
