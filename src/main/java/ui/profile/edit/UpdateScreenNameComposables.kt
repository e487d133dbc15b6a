package ui.profile.edit

import E0.N1_2
import E1.g0_2
import I0.m_2
import I0.p_2
import I1.i_2
import I1.s_2
import Q0.d_2
import Q1.y_2
import c1.t0_2
import i0.f0_2
import io.test.android.R
import z1.h_2

object UpdateScreenNameComposables {


    val actionButtonLambda = d_2.c(
        1819589926, false,
        { ButtonScope: f0_2, Composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && Composer.v()) {
                Composer.C()
            } else {
                if (p_2.H()) {
                    p_2.P(
                        1819589926, changed, -1,
                        "io.test.android.login.ui.me.profile.edit.ComposableSingletons\$UpdateScreenNameScreenKt.lambda-1.<anonymous> (UpdateScreenNameScreen.kt:187)"
                    )
                }
                N1_2.b(
                    h_2.b(R.string.action_update, Composer, 6),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    g0_2(
                        color = t0_2.b.i(),
                        fontSize = y_2.i(18),
                        fontWeight = s_2.p.d(),
                        fontFamily = i_2.b.d(),
                    ),
                    Composer, 0, 0, 65534
                )
                if (p_2.H()) {
                    p_2.O()
                }
            }
        }
    )
}
