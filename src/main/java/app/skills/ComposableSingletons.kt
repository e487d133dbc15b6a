/*
 * Holds three composable lambdas, each built once through d_2.c with a fixed integer key and then
 * reused from this object. Each lambda first checks its changed flags. When it runs, it wraps its
 * work between p_2.P and p_2.O whenever p_2.H() returns true, and otherwise it calls composer.C().
 * iconLambda hands an image built from b_2.a.a() and Colors.onError to v0_2.b. doneButtonLambda
 * hands the action_done string to N1_2.b.
 */
package app.skills

import I0.m_2
import I0.p_2
import i0.f0_2
import E0.N1_2
import E0.v0_2
import app.theme.Colors
import Q0.d_2
import I1.i_2
import I1.s_2
import Q1.y_2
import y0.b_2
import z1.h_2
import io.test.android.R

internal object ComposableSingletons {
    /**
     * With one parameter, only the low two bits of changed are tested. For example, changed = 2
     * masks to 0x02, so the body is skipped when composer.v() is true. With changed = 0, the mask
     * gives 0x00 and the body always runs.
     */
    val iconLambda: (m_2, Int) -> Unit = d_2.c(1002064119, false) { composer: m_2, changed: Int ->
        // Runs the body unless nothing changed and the composer allows skipping
        if ((changed and 0x03) != 0x02 || !composer.v()) {
            if (p_2.H()) {
                // The first argument repeats the key given to d_2.c, so both values must be
                // changed together.
                p_2.P(
                    1002064119,
                    changed,
                    -1,
                    "io.test.android.profile.settings.account.experience.selectable.ComposableSingletons\$SkillsExperienceFieldSelectionScreenKt.lambda-1.<anonymous> (SkillsExperienceFieldSelectionScreen.kt:216)"
                )
            }
            v0_2.b(
                A0.h_2.a(b_2.a.a()),
                null,
                null,
                Colors.onError,
                composer,
                0x00000C30,
                4,
            )
            // This uses the same p_2.H() check as the P call, so every P call is matched by an O
            // call.
            if (p_2.H()) {
                p_2.O()
            }
        } else {
            composer.C()
        }
    }

    val dockedSearchBarLambda: (i0.m_2, m_2, Int) -> Unit = d_2.c(386606052, false) { _: i0.m_2, composer: m_2, changed: Int ->
        // Runs the body unless nothing changed and the composer allows skipping
        if ((changed and 0x11) != 0x10 || !composer.v()) {
            if (p_2.H()) {
                p_2.P(
                    386606052,
                    changed,
                    -1,
                    "io.test.android.profile.settings.account.experience.selectable.ComposableSingletons\$SkillsExperienceFieldSelectionScreenKt.lambda-2.<anonymous> (SkillsExperienceFieldSelectionScreen.kt:239)"
                )
            }
            if (p_2.H()) {
                p_2.O()
            }
        } else {
            composer.C()
        }
    }

    val doneButtonLambda: (f0_2, m_2, Int) -> Unit = d_2.c(-613938453, false) { _: f0_2, composer: m_2, changed: Int ->
        // Runs the body unless nothing changed and the composer allows skipping
        if ((changed and 0x11) != 0x10 || !composer.v()) {
            if (p_2.H()) {
                p_2.P(
                    -613938453,
                    changed,
                    -1,
                    "io.test.android.profile.settings.account.experience.selectable.ComposableSingletons\$SkillsExperienceFieldSelectionScreenKt.lambda-3.<anonymous> (SkillsExperienceFieldSelectionScreen.kt:419)"
                )
            }
            // The label is looked up with h_2.b on every run that is not skipped. The trailing
            // integer arguments are passed as fixed values.
            N1_2.b(
                h_2.b(R.string.action_done, composer, 6),
                null,
                0L,
                y_2.i(18),
                null,
                s_2.p.d(),
                i_2.b.d(),
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0x00030C00,
                0,
                0x0001FF96,
            )
            if (p_2.H()) {
                p_2.O()
            }
        } else {
            composer.C()
        }
    }
}
