package app.skills

import S3.I
import S3.z_2
import ab.M_2
import androidx.lifecycle.T_2
import db.h_2

internal class ExperienceSettingsObserver(
    private val viewModel: SkillsFieldViewModel,
    private val fragment: I
) : suspend (M_2) -> Unit {

    override suspend fun invoke(scope: M_2) {
        val flow = viewModel.getRefreshSettingsFlow()
        val collector: suspend (Boolean) -> Unit = { shouldRefresh ->
            if (shouldRefresh) {
                val parentSavedStateRegistry: z_2? = fragment.B()
                if (parentSavedStateRegistry != null) {
                    val savedState: T_2? = parentSavedStateRegistry.j()
                    if (savedState != null) {
                        savedState.g(
                            "result_key_refresh_skills_experience_settings",
                            true
                        )
                    }
                }
                fragment.U()
            }
        }
        h_2.j(flow, collector)
    }
}
