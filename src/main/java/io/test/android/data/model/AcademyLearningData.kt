/*
 * Turns a nullable academy courses response into screen data, with empty defaults when the
 * response or its meta is missing. The secondary constructor takes the link and tester card from
 * meta and passes the course list to groupsOf, which builds the ordered course groups.
 */
package io.test.android.data.model

import io.test.android.api.response.AcademyCoursesResponse

data class AcademyLearningData(
    val academyLink: String = "",
    val epamTesterCard: EPAMTesterCardData = EPAMTesterCardData(),
    val courseGroups: List<AcademyCourseGroupData> = emptyList(),
) {

    constructor(response: AcademyCoursesResponse?) : this(
        academyLink = response?.meta?.academyLink ?: "",
        epamTesterCard = EPAMTesterCardData(response?.meta?.epamTesterCard),
        courseGroups = groupsOf(response)
    )

    companion object {
        private fun groupsOf(response: AcademyCoursesResponse?): List<AcademyCourseGroupData> {
            val coursesToGroup = response?.courses?.map { AcademyCourseData(it) } ?: emptyList()
            return mutableListOf<AcademyCourseGroupData>().apply {
                // Every course lands in exactly one group: a passed course is completed even if
                // flagged onboarding, and the rest split on the onboarding flag, e.g. pending
                // onboarding, passed onboarding and pending regular courses give one course per
                // group.
                val passedCourses = coursesToGroup.filter { it.statusType == CourseStatusType.PASSED }
                val onboardingCourses = coursesToGroup.filter { it.onboarding && it.statusType != CourseStatusType.PASSED }
                val availableCourses =
                    coursesToGroup.filter { it.onboarding.not() && it.statusType != CourseStatusType.PASSED }
                // Empty groups are skipped, so a null response yields an empty list, and the
                // groups that remain keep this fixed order.
                if (onboardingCourses.isNotEmpty()) {
                    add(AcademyCourseGroupData(groupName = "Onboarding courses", groupType = AcademyCourseGroupType.ONBOARDING, courses = onboardingCourses))
                }
                if (availableCourses.isNotEmpty()) {
                    add(AcademyCourseGroupData(groupName = "Additional opportunities", groupType = AcademyCourseGroupType.AVAILABLE, courses = availableCourses))
                }
                if (passedCourses.isNotEmpty()) {
                    add(AcademyCourseGroupData(groupName = "Completed courses", groupType = AcademyCourseGroupType.COMPLETED, courses = passedCourses))
                }
            }
        }
    }
}
