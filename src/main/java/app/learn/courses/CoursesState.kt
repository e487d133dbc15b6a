package app.learn.courses

import io.test.android.data.model.AcademyCourseGroupData
import io.test.android.data.model.CourseUnlockConditionsData

// What LearnViewModel.loadCourses shows on the Courses page.
sealed interface CoursesState {
    data object Loading : CoursesState
    data class Success(val courses: List<AcademyCourseGroupData>) : CoursesState
    data class Error(val message: String) : CoursesState
}

// The locked course whose unlock dialog is open (LearnViewModel.selectCourse).
sealed interface CourseDetailsState {
    data object Idle : CourseDetailsState
    data class Selected(val title: String, val conditions: CourseUnlockConditionsData) : CourseDetailsState
}
