package academy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.network.safeApiCall
import app.repository.CourseRemoteDataSource
import io.test.android.data.model.CoursePageData
import io.test.android.data.model.CourseSummaryData
import kotlinx.coroutines.launch

// The academy course of AcademyCoursesActivity: one page at a time, the page's selected answers sent on moving on,
// and the course summary once no page follows.
class AcademyCoursesViewModel(
    private val dataSource: CourseRemoteDataSource,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing
    val isLoading: LiveData<Boolean> = loadingState
    private val _coursePage = MutableLiveData<CoursePageData>()
    val coursePage: LiveData<CoursePageData> = _coursePage
    private val _courseSummary = MutableLiveData<CourseSummaryData>()
    val courseSummary: LiveData<CourseSummaryData> = _courseSummary

    fun loadPage(coursePageId: String?, showRefresh: Boolean) {
        if (coursePageId.isNullOrBlank()) return
        load(showRefresh, { dataSource.getCoursePage(coursePageId) }) { _coursePage.value = it }
    }

    // The course's summary (a course without a current page, or one whose last page was answered).
    fun loadCourse(courseId: String, showRefresh: Boolean) {
        load(showRefresh, { dataSource.getCourseSummary2(courseId) }) { _courseSummary.value = it }
    }

    // Sends the page's selected answers, then opens previousPageId where it is given, else the next page, else the summary.
    fun loadNextPage(currentPageId: String, selectedAnswerIds: List<String>?, previousPageId: String) {
        val courseId = _coursePage.value?.course?.id.orEmpty()
        load(false, { dataSource.submitPageInteraction(currentPageId, selectedAnswerIds.orEmpty()) }) { interaction ->
            val nextPageId = previousPageId.ifBlank { interaction.nextPageId }
            if (nextPageId.isNotBlank()) loadPage(nextPageId, false) else loadCourse(courseId, false)
        }
    }

    // The summary's actions (restart the quiz, try again, new submission) restart the course and open its current page.
    fun loadCourseSummary(courseId: String, actionKey: String?) {
        load(false, { dataSource.restartCourse(courseId, actionKey.orEmpty()) }) { course ->
            if (course.currentPageId.isNotBlank()) loadPage(course.currentPageId, false) else loadCourse(courseId, false)
        }
    }

    private fun <T> load(showRefresh: Boolean, call: suspend () -> T, onSuccess: (T) -> Unit) {
        viewModelScope.launch {
            if (showRefresh) _isRefreshing.value = true else loadingState.value = true
            when (val result = safeApiCall(call)) {
                is ApiResult.Success -> onSuccess(result.data)
                is ApiResult.Failure -> handleError(result.error)
            }
            _isRefreshing.value = false
            loadingState.value = false
        }
    }
}
