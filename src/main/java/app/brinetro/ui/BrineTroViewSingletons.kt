/*
 * Builds two shared lambdas through Q0.d_2.c once, when the object is first used. Each takes an
 * item, a composer and a changed mask, and the two differ only in key number, the text given to
 * p_2.P and the dp value given to r_2.i.
 */
package app.brinetro.ui

import I0.m_2
import I0.p_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i0.h0_2

// Spacer items of the profile strength list, created once and shared between compositions.
object BrineTroViewSingletons {

    val lambda1: Function3<*, *, *, *> = Q0.d_2.c(
        2116193273,
        false,
        { item: k0.d_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 0x10 && composer.v()) {
                // Reached only when bit 0x01 of changed is clear, bit 0x10 is set and composer.v()
                // is true. For example, changed 0x10 can qualify, while 0x11 or 0x00 goes to the
                // else branch.
                composer.C()
            } else {
                if (p_2.H()) {
                    p_2.P(
                        2116193273,
                        changed,
                        -1,
                        "io.test.android.login.ui.learn.profile.ComposableSingletons\$BrineTroViewKt.lambda-1.<anonymous> (BrineTroView.kt:58)"
                    )
                }
                // The size here is 20.dp, against 32.dp in lambda2. The P and O calls around it
                // each run only when p_2.H() is true.
                h0_2.a(r_2.i(Modifier, 20.dp), composer, 6)
                if (p_2.H()) {
                    p_2.O()
                }
            }
        }
    )

    val lambda2: Function3<*, *, *, *> = Q0.d_2.c(
        -1465636983,
        false,
        { item: k0.d_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 0x10 && composer.v()) {
                composer.C()
            } else {
                if (p_2.H()) {
                    p_2.P(
                        -1465636983,
                        changed,
                        -1,
                        "io.test.android.login.ui.learn.profile.ComposableSingletons\$BrineTroViewKt.lambda-2.<anonymous> (BrineTroView.kt:87)"
                    )
                }
                h0_2.a(r_2.i(Modifier, 32.dp), composer, 6)
                if (p_2.H()) {
                    p_2.O()
                }
            }
        }
    )
}
