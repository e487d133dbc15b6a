package app.course.task

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import io.test.android.data.model.AcademyCourseData

/**
 * What the academy course's pages ask of their activity (AcademyCoursesActivity implements it): open a course or its
 * summary, move between pages with the page's selected answers, show an image or a YouTube player full screen.
 */
interface CoursePageCallback {

    fun onStartCourse(course: AcademyCourseData)

    fun onCourseClick(courseId: String)

    fun onCourseSummaryClick(courseId: String, summaryId: String?)

    fun onImageClick(imageUrl: String)

    fun onNextPageClick(currentPageId: String, list: List<String>?, previousPgeId: String, back: Boolean)

    fun onYoutubeFullscreenChanged(isFullscreen: Boolean, exitCallback: YouTubePlayer?, view: View?)
}
