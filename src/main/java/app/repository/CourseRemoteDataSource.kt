/*
 * Wraps the tester API's course endpoints in apiCall, and each call maps one part of the response
 * into a data model: page content with its meta, a course summary, a restarted course and a
 * recorded page interaction.
 */
package app.repository

import io.test.android.api.request.CoursePageInteractionRequest
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.CoursePageData
import io.test.android.data.model.CoursePageInteractionData
import io.test.android.data.model.CourseSummaryData
import app.network.apiCall
import tester.api.TesterApi

class CourseRemoteDataSource(private val apiService: TesterApi) {

    // Fetch the course page content.
    suspend fun getCoursePage(pageId: String): CoursePageData = apiCall {
        // Get course page content
        apiService.getCoursePage(pageId).let {
            CoursePageData(it.coursePage, it.meta)
        }
    }

    /**
     * Keeps only the courseSummary part of the response, as CourseSummaryData.
     */
    suspend fun getCourseSummary2(courseId: String): CourseSummaryData = apiCall {
        apiService.getCourseSummary(courseId).courseSummary.let {
            CourseSummaryData(it)
        }
    }

    // Make an API call to restart the specified course.
    suspend fun restartCourse(courseId: String, restartParam: String): AcademyCourseData = apiCall {
        apiService.restartCourse(courseId, restartParam).course.let {
            AcademyCourseData(it)
        }
    }

    suspend fun submitPageInteraction(pageId: String, interactions: List<String>): CoursePageInteractionData = apiCall {
        // The interactions list is sent to the page inside a CoursePageInteractionRequest body,
        // and only pageInteraction is kept from the reply.
        val request = CoursePageInteractionRequest(interactions)
        apiService.createCoursePageInteraction(pageId, request).pageInteraction.let {
            CoursePageInteractionData(it)
        }
    }
}
