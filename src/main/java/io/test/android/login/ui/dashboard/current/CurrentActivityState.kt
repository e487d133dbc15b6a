/*
 * A sealed set of outcomes for the current-activity screen, so a when over it can cover all three
 * cases.
 */
package io.test.android.login.ui.dashboard.current

import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.MeData
import io.test.android.data.model.TesterProfileAttributesData

sealed class CurrentActivityState {
    data object Error : CurrentActivityState()
    data object Success : CurrentActivityState()
    /**
     * Only this case carries data, grouping the user, profile-attribute and course data together.
     */
    data class Loaded(
        val userData: MeData,
        val profileAttributes: TesterProfileAttributesData,
        val course: AcademyCourseData
    ) : CurrentActivityState()
}
