package ui.profile.edit

import I0.m_2
import I0.p_2
import io.test.android.data.model.TesterProfileDetailsData
import io.test.android.data.model.TesterProfileUpdateData
import k0.d_2

/**
 * Lazy list item showing the screen name and opening its editor on click
 */
internal class NameItemContent(
    private val details: TesterProfileDetailsData,
    private val updateData: TesterProfileUpdateData,
    private val onScreenNameClick: () -> Unit,
) : (d_2, m_2, Int) -> Unit {

    override fun invoke(itemScope: d_2, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.v()) {
            composer.C()
            return
        }
        if (p_2.H()) {
            p_2.P(
                -638185653, changed, -1,
                "io.test.android.login.ui.me.profile.edit.UpdateProfileView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UpdateProfileScreen.kt:318)"
            )
        }
        val screenName = details.screenName
        val editedScreenName = updateData.screenName
        composer.V(-1216157498)
        val callbackChanged = composer.U(onScreenNameClick)
        // Reuse the remembered callback unless the passed one changed
        var onClick = composer.h()
        if (callbackChanged || onClick === m_2.a.a()) {
            val newOnClick: () -> Unit = { onScreenNameClick() }
            onClick = newOnClick
            composer.M(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = onClick as () -> Unit
        composer.L()
        ScreenNameItem(screenName, editedScreenName, clickAction, composer, 0)
        if (p_2.H()) {
            p_2.O()
        }
    }
}
