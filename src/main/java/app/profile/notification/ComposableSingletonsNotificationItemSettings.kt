/*
 * Holds one cached composable lambda that shows the header_notification_item_settings text. Unlike
 * the group-settings lambda, it gathers color, size, weight and family into a g0_2 value instead
 * of passing them straight to N1_2.b. It also adds a modifier built by o_2.m.
 */
package app.profile.notification

import E0.N1_2
import E1.g0_2
import I0.p_2
import I1.s_2
import I1.w_2
import Q1.i_2
import Q1.y_2
import androidx.compose.foundation.layout.o_2
import c1.t0_2
import io.test.android.R
import z1.h_2

internal object ComposableSingletonsNotificationItemSettings {
    @JvmField
    var `lambda-1` = Q0.d_2.c(
        218550980,
        false
    ) { it: k0.d_2, composer: I0.m_2, `$stable`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (`$stable` and 0x11 == 0x10 && composer.v()) {
            composer.C()
            return@c
        }
        if (p_2.H()) {
            p_2.P(
                218550980,
                `$stable`,
                -1,
                "io.test.android.profile.settings.notification.ComposableSingletons\$NotificationItemSettingsScreenKt.lambda-1.<anonymous> (NotificationItemSettingsScreen.kt:63)"
            )
        }
        val text = h_2.b(R.string.header_notification_item_settings, composer, 0x6)
        // Only the fourth float given to o_2.m is set, to i_2.i(8). The other three are 0.0f.
        val modifier: androidx.compose.ui.d_2 =
            o_2.m(androidx.compose.ui.d_2.a_6, 0.0f, 0.0f, 0.0f, i_2.i(8), 7, null)
        // The text arguments of N1_2.b are left at null, 0 or 0L. The style takes effect only
        // through the g0_2 value built from these locals below.
        val color: Long = t0_2.b.a()
        val fontFamily: w_2 = I1.i_2.b.d()
        val fontWeight: s_2 = s_2.p.d()
        val fontSize: Long = y_2.i(18)
        N1_2.b(
            text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            g0_2(
                color, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777176, null
            ),
            composer,
            48,
            0,
            65532
        )
        // This pairs with the p_2.P call above. Both use the same p_2.H() guard, so keep them
        // together when editing the body.
        if (p_2.H()) {
            p_2.O()
        }
    }
}
