package ui.profile.edit

import I0.m_2
import I0.p_2
import io.test.android.data.model.TesterProfileDetailsData
import io.test.android.data.model.TesterProfileUpdateData
import k0.d_2

/**
 * Lazy list item showing the profile bio and forwarding its edits
 */
internal class BioItemContent(
    private val details: TesterProfileDetailsData,
    private val updateData: TesterProfileUpdateData,
    private val onBioChange: (String) -> Unit,
) : (d_2, m_2, Int) -> Unit {

    override fun invoke(itemScope: d_2, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.v()) {
            composer.C()
            return
        }
        if (p_2.H()) {
            p_2.P(
                -1466244062, changed, -1,
                "io.test.android.login.ui.me.profile.edit.UpdateProfileView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UpdateProfileScreen.kt:307)"
            )
        }
        val profileBio = details.profileBio
        composer.V(-1216170495)
        val callbackChanged = composer.U(onBioChange)
        // Reuse the remembered callback unless the passed one changed
        var onChange = composer.h()
        if (callbackChanged || onChange === m_2.a.a()) {
            val newOnChange: (String) -> Unit = { bio -> onBioChange(bio) }
            onChange = newOnChange
            composer.M(onChange)
        }
        @Suppress("UNCHECKED_CAST")
        val bioChange = onChange as (String) -> Unit
        composer.L()
        ProfileBioItem(profileBio, updateData, bioChange, composer, 0)
        if (p_2.H()) {
            p_2.O()
        }
    }
}
