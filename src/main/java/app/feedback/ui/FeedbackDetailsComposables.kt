package app.feedback.ui

import E0.N1_2
import I0.m_2
import I0.p_2
import I1.i_2
import I1.s_2
import Q1.y_2
import androidx.compose.foundation.layout.r_2
import i0.f0_2
import i0.h0_2
import io.test.android.R
import z1.h_2

object FeedbackDetailsComposables {

    //region Item
    val itemLambda = Q0.d_2.c(-245916249, false, FeedbackDetailsItemLambda)

    object FeedbackDetailsItemLambda : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            renderItem(p1 as k0.d_2, p2 as m_2, (p3 as Number).toInt())
            return Unit
        }

        fun renderItem(
            itemScope: k0.d_2,
            composer: m_2,
            changed: Int
        ) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x11 == 0x10) && composer.v()) {
                composer.C()
                return
            }
            if (p_2.H()) {
                p_2.P(
                    -245916249,
                    changed,
                    -1,
                    "io.test.android.invitations.test.feedback.ComposableSingletons\$TestFeedbackDetailsScreenKt.lambda-1.<anonymous> (TestFeedbackDetailsScreen.kt:160)"
                )
            }
            h0_2.a(r_2.i(androidx.compose.ui.d_2.a_6, Q1.i_2.i(160)), composer, 6)
            if (p_2.H()) {
                p_2.O()
            }
        }//renderItem


    }//FeedbackDetailsItemLambda
    //endregion Item


    //region Edit feedback button
    val buttonLambda = Q0.d_2.c(1985079421, false, FeedbackEditButtonLambda)

    object FeedbackEditButtonLambda : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            renderButton((p1 as f0_2), (p2 as m_2), (p3 as Number).toInt())
            return Unit
        }

        fun renderButton(
            buttonScope: f0_2,
            composer: m_2,
            changed: Int
        ) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x11 == 0x10) && composer.v()) {
                composer.C()
                return
            }
            if (p_2.H()) {
                p_2.P(
                    1985079421,
                    changed,
                    -1,
                    "io.test.android.invitations.test.feedback.ComposableSingletons\$TestFeedbackDetailsScreenKt.lambda-2.<anonymous> (TestFeedbackDetailsScreen.kt:185)"
                )
            }
            N1_2.b(
                h_2.b(R.string.label_edit_feedback, composer, 6),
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
                0, null,
                null, composer,
                199680, 0,
                130966
            )
            if (p_2.H()) {
                p_2.O()
            }
        }//renderButton
    }//FeedbackEditButtonLambda
    //endregion Edit feedback button
}
