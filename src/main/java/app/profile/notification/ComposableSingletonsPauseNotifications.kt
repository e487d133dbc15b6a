/*
 * Holds five cached composable lambdas. Each fetches one string resource and passes it to N1_2.b.
 * lambda-1 and lambda-4 use button_ok, lambda-2 and lambda-3 use button_cancel, and lambda-5 uses
 * action_resume_notifications with an explicit size, weight and family. Every lambda runs in the
 * same order: the skip check, an optional p_2.P, the text call, then an optional p_2.O. Each one
 * passes its own integer to both d_2.c and p_2.P, and that value differs from lambda to lambda.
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

internal object ComposableSingletonsPauseNotifications {
    @JvmField
    var `lambda-1` = d_2.c(
        2119294180,
        false
    ) { it: f0_2, composer: I0.m_2, `$stable`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (`$stable` and 0x11 == 0x10 && composer.v()) {
            composer.C()
            return@c
        }
        if (p_2.H()) {
            p_2.P(
                2119294180,
                `$stable`,
                -1,
                "io.test.android.profile.settings.notification.ComposableSingletons\$PauseNotificationsScreenKt.lambda-1.<anonymous> (PauseNotificationsScreen.kt:292)"
            )
        }
        // Only the text is supplied. The other positional arguments are null, 0, 0L or false, and
        // the trailing values are 0, 0 and 131070.
        N1_2.b(
            h_2.b(R.string.button_ok, composer, 0x6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 0, 0, 131070
        )
        if (p_2.H()) {
            p_2.O()
        }
    }

    /**
     * Shows the same button_cancel text as lambda-3. It is still a separate field with its own key
     * and trace label, so editing one leaves the other unchanged.
     */
    @JvmField
    var `lambda-2` = d_2.c(
        -629589214,
        false
    ) { it: f0_2, composer: I0.m_2, `$stable`: Int ->
        if (`$stable` and 0x11 == 0x10 && composer.v()) {
            composer.C()
            return@c
        }
        if (p_2.H()) {
            p_2.P(
                -629589214,
                `$stable`,
                -1,
                "io.test.android.profile.settings.notification.ComposableSingletons\$PauseNotificationsScreenKt.lambda-2.<anonymous> (PauseNotificationsScreen.kt:301)"
            )
        }
        N1_2.b(
            h_2.b(R.string.button_cancel, composer, 0x6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070
        )
        if (p_2.H()) {
            p_2.O()
        }
    }

    /**
     * Matches lambda-2 argument for argument except for its key and trace label.
     */
    @JvmField
    var `lambda-3` = d_2.c(
        -745399041,
        false
    ) { it: f0_2, composer: I0.m_2, `$stable`: Int ->
        if (`$stable` and 0x11 == 0x10 && composer.v()) {
            composer.C()
            return@c
        }
        if (p_2.H()) {
            p_2.P(
                -745399041,
                `$stable`,
                -1,
                "io.test.android.profile.settings.notification.ComposableSingletons\$PauseNotificationsScreenKt.lambda-3.<anonymous> (PauseNotificationsScreen.kt:348)"
            )
        }
        N1_2.b(
            h_2.b(R.string.button_cancel, composer, 0x6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070
        )
        if (p_2.H()) {
            p_2.O()
        }
    }

    /**
     * Shows the same button_ok text as lambda-1, under a separate key and field.
     */
    @JvmField
    var `lambda-4` = d_2.c(
        -438814552,
        false
    ) { it: f0_2, composer: I0.m_2, `$stable`: Int ->
        if (`$stable` and 0x11 == 0x10 && composer.v()) {
            composer.C()
            return@c
        }
        if (p_2.H()) {
            p_2.P(
                -438814552,
                `$stable`,
                -1,
                "io.test.android.profile.settings.notification.ComposableSingletons\$PauseNotificationsScreenKt.lambda-4.<anonymous> (PauseNotificationsScreen.kt:372)"
            )
        }
        N1_2.b(
            h_2.b(R.string.button_ok, composer, 0x6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 0, 0, 131070
        )
        if (p_2.H()) {
            p_2.O()
        }
    }

    @JvmField
    var `lambda-5` = d_2.c(
        -1473498718,
        false
    ) { it: f0_2, composer: I0.m_2, `$stable`: Int ->
        if (`$stable` and 0x11 == 0x10 && composer.v()) {
            composer.C()
            return@c
        }
        if (p_2.H()) {
            p_2.P(
                -1473498718,
                `$stable`,
                -1,
                "io.test.android.profile.settings.notification.ComposableSingletons\$PauseNotificationsScreenKt.lambda-5.<anonymous> (PauseNotificationsScreen.kt:430)"
            )
        }
        // Styled the same way as the group-settings lambda. Size, weight and family go straight
        // into N1_2.b, and the call ends with 199680, 0 and 130966. The plain button lambdas,
        // which set no style, pass 0, 0 and 131070 there instead.
        val text = h_2.b(R.string.action_resume_notifications, composer, 0x6)
        val fontFamily: w_2 = i_2.b.d()
        val fontWeight: s_2 = s_2.p.d()
        N1_2.b(
            text, null, 0L, y_2.i(18), null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 199680, 0, 130966
        )
        if (p_2.H()) {
            p_2.O()
        }
    }
}
