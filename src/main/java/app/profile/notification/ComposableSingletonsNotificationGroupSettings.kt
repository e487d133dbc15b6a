/*
 * Holds one cached composable lambda. Unless the skip check returns early, it looks up the
 * action_turn_on_in_settings string and passes it to N1_2.b with y_2.i(18), a weight from s_2.p
 * and a family from i_2.b.
 */
package app.profile.notification

import E0.N1_2
import I0.p_2
import I1.i_2
import I1.s_2
import I1.w_2
import Q0.d_2
import Q1.y_2
import i0.f0_2
import io.test.android.R
import z1.h_2

internal object ComposableSingletonsNotificationGroupSettings {
    @JvmField
    var `lambda-1` = d_2.c(
        -1942328135,
        false
    ) { it: f0_2, composer: I0.m_2, `$stable`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (`$stable` and 0x11 == 0x10 && composer.v()) {
            composer.C()
            return@c
        }
        if (p_2.H()) {
            p_2.P(
                -1942328135,
                `$stable`,
                -1,
                "io.test.android.profile.settings.notification.ComposableSingletons\$NotificationGroupSettingsScreenKt.lambda-1.<anonymous> (NotificationGroupSettingsScreen.kt:185)"
            )
        }
        val text = h_2.b(R.string.action_turn_on_in_settings, composer, 0x6)
        val fontFamily: w_2 = i_2.b.d()
        val fontWeight: s_2 = s_2.p.d()
        N1_2.b(
            text, null, 0L, y_2.i(18), null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 199680, 0, 130966
        )
        // The same p_2.H() check guards both p_2.P and p_2.O, so the two calls are always made as
        // a pair around the body.
        if (p_2.H()) {
            p_2.O()
        }
    }
}
