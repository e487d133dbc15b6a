package ui.profile.edit

import E0.e1_2
import F2.a_2
import I0.L1_2
import I0.T0_2
import I0.m_2
import I0.p_2
import Q0.d_2
import S3.I
import app.theme.AppTheme
import io.test.android.data.model.TesterProfileScreenNameData
import toolbar.ToolbarCenteredTitleWithBack as BackToolbar

/**
 * Screen for editing the tester's screen name
 */
fun showScreen(
    navController: I,
    viewModel: EditProfileViewModel,
    composer: m_2,
    changed: Int,
) {
    val screenComposer = composer.s(1936907011)
    var dirty = if ((changed and 6) == 0) {
        (if (screenComposer.m(navController)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (screenComposer.m(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && screenComposer.v()) {
        screenComposer.C()
    } else {
        if (p_2.H()) {
            p_2.P(
                1936907011, dirty, -1,
                "io.test.android.login.ui.me.profile.edit.UpdateScreenNameScreen (UpdateScreenNameScreen.kt:50)"
            )
        }
        AppTheme(false, false, d_2.e(-1116131281, true, { contentComposer: m_2, contentChanged: Int ->
            if ((contentChanged and 3) == 2 && contentComposer.v()) {
                contentComposer.C()
            } else {
                if (p_2.H()) {
                    p_2.P(
                        -1116131281, contentChanged, -1,
                        "io.test.android.login.ui.me.profile.edit.UpdateScreenNameScreen.<anonymous> (UpdateScreenNameScreen.kt:54)"
                    )
                }
                val profileState: L1_2 = a_2.b(viewModel.profileState, null, null, null, contentComposer, 0, 7)
                val updateState: L1_2 = a_2.b(viewModel.updateData, null, null, null, contentComposer, 0, 7)
                val loaded = profileState.getValue_2() as? ProfileDetailsState.Loaded
                val screenName = loaded?.details?.screenName ?: TesterProfileScreenNameData()
                if (screenName.isEmpty()) {
                    // Pop back if no data is available
                    navController.U()
                }
                e1_2.a(
                    null,
                    d_2.e(-1783492373, true, { barComposer: m_2, barChanged: Int ->
                        if ((barChanged and 3) == 2 && barComposer.v()) {
                            barComposer.C()
                        } else {
                            if (p_2.H()) {
                                p_2.P(
                                    -1783492373, barChanged, -1,
                                    "io.test.android.login.ui.me.profile.edit.UpdateScreenNameScreen.<anonymous>.<anonymous> (UpdateScreenNameScreen.kt:67)"
                                )
                            }
                            val label = screenName.label
                            barComposer.V(467770071)
                            val navChanged = barComposer.m(navController)
                            var onBack = barComposer.h()
                            if (navChanged || onBack === m_2.a.a()) {
                                val newOnBack: () -> Unit = { navController.U() }
                                onBack = newOnBack
                                barComposer.M(onBack)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val backAction = onBack as () -> Unit
                            barComposer.L()
                            BackToolbar(label, backAction, barComposer, 0)
                            if (p_2.H()) {
                                p_2.O()
                            }
                        }
                    }, contentComposer, 54),
                    null, null, null, 0, 0L, 0L, null,
                    d_2.e(
                        -1035552960, true,
                        UpdateScreenNameContent(viewModel, navController, screenName, updateState),
                        contentComposer, 54
                    ),
                    contentComposer, 805306416, 509
                )
                if (p_2.H()) {
                    p_2.O()
                }
            }
        }, screenComposer, 54), screenComposer, 384, 3)
        if (p_2.H()) {
            p_2.O()
        }
    }
    screenComposer.z()?.a { nextComposer: m_2, _: Int ->
        showScreen(navController, viewModel, nextComposer, T0_2.a(changed or 1))
    }
}
