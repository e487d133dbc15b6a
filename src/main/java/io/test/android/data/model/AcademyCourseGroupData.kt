/*
 * Bundles a named list of academy courses with its group type.
 */
package io.test.android.data.model

data class AcademyCourseGroupData(
    val groupName: String = "",
    val groupType: AcademyCourseGroupType = AcademyCourseGroupType.AVAILABLE,
    val courses: List<AcademyCourseData> = emptyList(),
)
