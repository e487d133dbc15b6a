/*
 * Shows one academy course inside a single activity, either as a course summary or as a sequence
 * of course pages. The course data comes from the intent extra written by createIntent, and a
 * blank current page id selects summary mode. Loads go through the view model, and its LiveData
 * observers put the matching fragment into the container and reset the toolbar and
 * pull-to-refresh. Pages reach the activity through the CoursePageCallback methods, which turn
 * clicks into loads or fullscreen overlays. The mode flags and the latest page and summary data
 * are shared by refresh, the observers and back navigation.
 */
package io.test.android.courses

import academy.AcademyCoursesViewModel
import app.course.task.CoursePageCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.dialog.BaseActivity
import coil.load
import app.ui.binding.AcademyCoursesBinding
import io.test.android.R
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.CoursePageData
import io.test.android.data.model.CoursePageType
import io.test.android.data.model.CourseSummaryData
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

// the binding's name of the toolbar title
private val app.ui.binding.ToolbarCancelBinding.toolbarTitle get() = toolbarTitleTv

/**
 * Both the page fragments and the summary fragment report their clicks to this activity through
 * CoursePageCallback.
 */
class AcademyCoursesActivity : BaseActivity<AcademyCoursesViewModel>(AcademyCoursesViewModel::class),
    CoursePageCallback {

    companion object {
        private const val KEY_ACADEMY_COURSE_DATA = "key_academy_course_data"

        /**
         * The extra is stored under the same key that setupViews reads, so starting the activity
         * without this intent leaves an empty AcademyCourseData.
         */
        fun createIntent(context: Context, courseData: AcademyCourseData): Intent {
           return Intent(context, AcademyCoursesActivity::class.java).apply {
               putExtra(KEY_ACADEMY_COURSE_DATA, courseData)
           }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be first touched
     * on the UI thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        AcademyCoursesBinding.inflate(layoutInflater)
    }

    /**
     * The callback is enabled from the start, so system back always runs navigateBack instead of
     * finishing directly.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * These start empty and are replaced as intent data and observer results arrive; refresh and
     * back read whichever is current.
     */
    private var academyCourseData = AcademyCourseData()
    private var coursePageData = CoursePageData()
    private var courseSummaryData = CourseSummaryData()

    /**
     * Kept only while a video is fullscreen, so back can call toggleFullscreen on it to leave that
     * state.
     */
    private var youtubeExitCallback: YouTubePlayer? = null

    /**
     * Decides whether refresh and back use the summary data or the page data.
     */
    private var isSummaryMode = false
    private var isImageFullscreen = false
    private var isYoutubeFullscreen = false


    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing extra gives a default object with a blank page id, which puts the activity in
        // summary mode.
        academyCourseData = intent.getParcelableExtra(KEY_ACADEMY_COURSE_DATA) ?: AcademyCourseData()
        isSummaryMode = academyCourseData.currentPageId.isBlank()
        updateToolbar(academyCourseData, false, isSummaryMode)

        onStartCourse(academyCourseData)

        onBackPressedDispatcher.addCallback(backCallback)

        binding.toolbarBinding.toolbarBack.setOnClickListener {
            navigateBack()
        }

        binding.toolbarBinding.toolbarCancelOrClose.setOnClickListener {
            navigateBack()
        }

        binding.hideImageButton.setOnClickListener {
            showFullscreenImage(null, false)
        }

        // Refresh reloads whatever is showing, and falls back to the intent ids when nothing has
        // loaded yet. For example, with a blank summary course id and an intent id of "c1", it
        // reloads course "c1".
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (isSummaryMode) {
                val courseId = courseSummaryData.courseId.ifBlank {
                    academyCourseData.id
                }

                // true here marks a pull-to-refresh load, while onCourseClick passes false.
                viewModel.loadCourse(courseId, true)
            }

            else {
                val coursePageId = coursePageData.id.ifBlank {
                    academyCourseData.currentPageId
                }

                openCoursePage(coursePageId, true)
            }
        }
    }

    override fun observeViewModel(viewModel: AcademyCoursesViewModel) {

        viewModel.isRefreshing.observe(this) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }

        viewModel.isLoading.observe(this) { isLoading ->
            binding.loadingIndicator.isVisible = isLoading
        }

        viewModel.coursePage.observe(this) { data ->

            coursePageData = data
            isSummaryMode = false

            // The order of the checks matters: a TASK page always gets CoursePageFragment2, and
            // any other page with more than one page gets CoursePageFragment. So a QUIZ page with
            // totalPageCount 3 gets CoursePageFragment, not QuizCoursePageFragment.
            val coursePageFragment = when {

                data.pageType == CoursePageType.TASK -> {
                    CoursePageFragment2.newInstance(data)
                }

                data.totalPageCount > 1 -> {
                    CoursePageFragment.newInstance(data)
                }

                data.pageType == CoursePageType.DESCRIPTION -> {
                    DescriptionCoursePageFragment.newInstance(data)
                }

                data.pageType == CoursePageType.QUIZ -> {
                    QuizCoursePageFragment.newInstance(data)
                }

                else -> null
            }

            // With no matching fragment the container keeps its old content, but the page data,
            // the mode and the toolbar are still updated.
            coursePageFragment?.let { fragment ->

                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, fragment)
                    .commit()
            }

            updateToolbar(data.course, data.pageType == CoursePageType.TASK, false)
            // Pull-to-refresh is turned off on task pages and on for all other pages.
            binding.swipeRefreshLayout.isEnabled = coursePageData.pageType != CoursePageType.TASK
        }

        viewModel.courseSummary.observe(this) { data ->

            courseSummaryData = data

            // An empty summary leaves the container and the mode as they were, yet the toolbar
            // still switches to its summary form.
            if (data.isNotEmpty) {

                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, CourseSummaryFragment.newInstance(data))
                    .commit()

                isSummaryMode = true
            }

            updateToolbar(data.course, false, true)
            binding.swipeRefreshLayout.isEnabled = true

        }
    }

    /**
     * With a page id set, that page opens directly; otherwise the whole course is loaded by its
     * id.
     */
    override fun onStartCourse(course: AcademyCourseData) {

        if (course.currentPageId.isNotBlank()) {
            openCoursePage(course.currentPageId)
        }

        else {
            onCourseClick(course.id)
        }
    }

   override fun onCourseClick(courseId: String) {
        viewModel.loadCourse(courseId, false)
    }

    override fun onCourseSummaryClick(courseId: String, summaryId: String?) {
        viewModel.loadCourseSummary(courseId, summaryId)
    }

    override fun onImageClick(imageUrl: String) {
         showFullscreenImage(imageUrl, true)
    }

    /**
     * A back request reopens the given previous page directly; otherwise the view model picks the
     * next page from the current id, the list and the previous id.
     */
    override fun onNextPageClick(currentPageId: String, list: List<String>?, previousPgeId: String, back: Boolean) {

        if (back) {
            openCoursePage(previousPgeId)
        } else {
            viewModel.loadNextPage(currentPageId, list, previousPgeId)
        }
    }

    /**
     * The player's fullscreen view is moved into the overlay container, and its player is kept so
     * that back can leave fullscreen.
     */
    override fun onYoutubeFullscreenChanged(isFullscreen: Boolean, exitCallback: YouTubePlayer?, view: View?) {

        isYoutubeFullscreen = isFullscreen

        if (isFullscreen) {
            this.youtubeExitCallback = exitCallback
            binding.youtubeFullScreenViewContainer.isVisible = true
            binding.youtubeFullScreenViewContainer.addView(view)
        } else {
            isYoutubeFullscreen = false
            this.youtubeExitCallback = null
            binding.youtubeFullScreenViewContainer.removeAllViews()
            binding.youtubeFullScreenViewContainer.isVisible = false
        }
    }

    // No page calls it, and AcademyCoursesViewModel.loadCourseData exists nowhere:
    // override fun onCoursePagesUpdated(courseId: String, coursePageId: String, list: List<CoursePageData>?) {
    //     val id = courseId.ifBlank { academyCourseData.id }
    //     viewModel.loadCourseData(id, coursePageId, list)
    // }

    private fun openCoursePage(coursePageId: String?, showRefresh: Boolean = false) {
        viewModel.loadPage(coursePageId, showRefresh)
    }

    /**
     * Only the positive button leaves the task; the negative button just closes the dialog and
     * keeps the task open.
     */
    private fun confirmCancelTask(pageId: String) {

        showConfirmationDialog(
            titleId = R.string.header_dialog_cancel_course_task,
            messageId = R.string.message_dialog_cancel_course_task,
            positiveButtonTextId = R.string.action_cancel_task,
            negativeButtonTextId = R.string.action_resume,
            contentType = ContentDialogType.CONFIRMATION,
            onPositiveClicked = {
                navigateToPage(pageId)
            }
        )
    }

    /**
     * A blank target means there is no parent page to go back to, so the activity finishes.
     */
    private fun navigateToPage(nextPageId: String) {

        if (nextPageId.isNotBlank()) {
            openCoursePage(nextPageId)
        }

        else {

            finish()
        }
    }

    private fun navigateBack() {

        // Fullscreen overlays are closed first, before leaving the current page
        if (isYoutubeFullscreen) {
            youtubeExitCallback?.toggleFullscreen()
        }

        else if (isImageFullscreen) {
            showFullscreenImage(null, false)
        }

        else {

            // The target is the current page of the parent course. For example, a parent with a
            // blank currentPageId finishes the activity.
            val nextPageId = if (isSummaryMode) {
                courseSummaryData.course.parentCourse.currentPageId
            } else {
                coursePageData.course.parentCourse.currentPageId
            }

            // Leaving a task page first asks for confirmation; summary mode skips the dialog even
            // when the last page data was a task.
            if (coursePageData.pageType == CoursePageType.TASK && !isSummaryMode) {
                confirmCancelTask(nextPageId)
            }

            else {
                navigateToPage(nextPageId)
            }
        }
    }

    /**
     * Hiding passes a null URL, so the image view is cleared as well as hidden.
     */
    private fun showFullscreenImage(imageUrl: String?, isVisible: Boolean) {

        this.isImageFullscreen = isVisible

        binding.fullScreenImageView.load(imageUrl)

        binding.imageFullScreenViewContainer.isVisible = isVisible
    }

    /**
     * Both buttons are hidden first so that at most one shows. Summary takes precedence over task,
     * then a course with modules gets Back, and any other case gets Close. A blank title leaves
     * the previous title in place.
     */
    private fun updateToolbar(course: AcademyCourseData, isTask: Boolean, summaryPage: Boolean) {

        if (course.courseTitle.isNotBlank()) {
            binding.toolbarBinding.toolbarTitle.text = course.courseTitle
        }

        binding.toolbarBinding.toolbarBack.isVisible = false
        binding.toolbarBinding.toolbarCancelOrClose.isVisible = false

        if (summaryPage) {
            binding.toolbarBinding.toolbarCancelOrClose.setText(R.string.action_close)
            binding.toolbarBinding.toolbarCancelOrClose.isVisible = true
        }

        else if (isTask) {
            binding.toolbarBinding.toolbarCancelOrClose.setText(R.string.action_cancel)
            binding.toolbarBinding.toolbarCancelOrClose.isVisible = true
        }

        else if (course.modules.isNotEmpty()) {
            binding.toolbarBinding.toolbarBack.isVisible = true
        }

        else {
            binding.toolbarBinding.toolbarCancelOrClose.setText(R.string.action_close)
            binding.toolbarBinding.toolbarCancelOrClose.isVisible = true
        }
    }
}
