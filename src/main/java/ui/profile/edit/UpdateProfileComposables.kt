package ui.profile.edit

import E0.N1_2
import E0.k_2
import E1.g0_2
import I0.m_2
import I0.p_2
import I1.i_2
import I1.s_2
import Q0.d_2
import Q1.y_2
import app.theme.DragHandleColor
import c1.t0_2
import i0.f0_2
import io.test.android.R
import z1.h_2

/**
 * Internal composable lambdas for Update Profile Screen
 */
object UpdateProfileComposables {

    val firstLambda = d_2.c(
        1130223185, false,
        { composer: m_2, changed: Int ->
            if ((changed and 3) == 2 && composer.v()) {
                composer.C()
            } else {
                if (p_2.H()) {
                    p_2.P(
                        1130223185, changed, -1,
                        "io.test.android.login.ui.me.profile.edit.ComposableSingletons\$UpdateProfileScreenKt.lambda-1.<anonymous> (UpdateProfileScreen.kt:155)"
                    )
                }
                k_2.a.a(null, 0.0f, 0.0f, null, DragHandleColor, composer, 221184, 15)
                if (p_2.H()) {
                    p_2.O()
                }
            }
        }
    )

    val secondLambda = d_2.c(
        -374174776, false,
        { composer: m_2, changed: Int ->
            if ((changed and 3) == 2 && composer.v()) {
                composer.C()
            } else {
                if (p_2.H()) {
                    p_2.P(
                        -374174776, changed, -1,
                        "io.test.android.login.ui.me.profile.edit.ComposableSingletons\$UpdateProfileScreenKt.lambda-2.<anonymous> (UpdateProfileScreen.kt:171)"
                    )
                }
                k_2.a.a(null, 0.0f, 0.0f, null, DragHandleColor, composer, 221184, 15)
                if (p_2.H()) {
                    p_2.O()
                }
            }
        }
    )

    //Save change button lambda
    val thirdLambda = d_2.c(
        1547177314, false,
        { ButtonScope: f0_2, Composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && Composer.v()) {
                Composer.C()
            } else {
                if (p_2.H()) {
                    p_2.P(
                        1547177314, changed, -1,
                        "io.test.android.login.ui.me.profile.edit.ComposableSingletons\$UpdateProfileScreenKt.lambda-3.<anonymous> (UpdateProfileScreen.kt:341)"
                    )
                }
                N1_2.b(
                    h_2.b(R.string.action_save_changes, Composer, 6),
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
