package ui.profile.edit

import E0.N1_2
import E1.g0_2
import I0.m_2
import I0.p_2
import I1.i_2
import I1.q
import I1.s_2
import P1.j_2
import Q1.y_2
import app.theme.LabelColor
import io.test.android.data.model.TesterProfileScreenNameData

/**
 * Label text of the screen name input
 */
internal class EditLabelContent(
    private val screenName: TesterProfileScreenNameData,
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        if ((changed and 3) == 2 && composer.v()) {
            composer.C()
            return
        }
        if (p_2.H()) {
            p_2.P(
                -1351407067, changed, -1,
                "io.test.android.login.ui.me.profile.edit.UpdateScreenNameScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UpdateScreenNameScreen.kt:131)"
            )
        }
        val label = screenName.label
        N1_2.b(
            label,
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            g0_2(
                color = LabelColor,
                fontSize = y_2.i(14),
                fontWeight = s_2.p.c(),
                fontStyle = q.b.a(),
                fontFamily = i_2.b.d(),
                textAlign = j_2.b.f(),
            ),
            composer, 0, 0, 65534
        )
        if (p_2.H()) {
            p_2.O()
        }
    }
}
