/*
 * Shows one descriptive course page, built from the CoursePageData that newInstance stores in the
 * fragment's arguments. setupViews creates the modules, tasks and resources adapters, reads the
 * page data and then loads the page HTML. The counter, resources, modules, tasks, bottom action
 * and content layout are filled only when the WebView reports the page finished, so those sections
 * appear after the HTML has loaded. Clicks from the adapters and from the finish button are passed
 * to the host's CoursePageCallback, which is held only between onAttach and onDetach.
 */
package io.test.android.courses

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import app.course.task.CoursePageCallback
import app.ui.binding.CourseDetailBinding as FragmentDescriptionCoursePageBinding
import io.test.android.R
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.CoursePageData
import ui.testcycle.SimilarBugsViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import app.ui.loadHtml
import app.ui.setupRecyclerView

class DescriptionCoursePageFragment : PermissionFragment<SimilarBugsViewModel>(
    layoutId = R.layout.fragment_description_course_page,
    SimilarBugsViewModel::class,
    ViewModelOwner.SELF
), CourseListAdapter.OnCourseClickListener, CourseListAdapter2.OnCourseClickListener,
    CoursePageResourceAdapter.ResourceListener {

    private val binding: FragmentDescriptionCoursePageBinding by viewBinding(FragmentDescriptionCoursePageBinding::bind)
    private var resourcesAdapter: CoursePageResourceAdapter? = null
    private var modulesAdapter: CourseListAdapter? = null
    private var tasksAdapter: CourseListAdapter2? = null
    /**
     * Stays empty until setupViews reads the arguments; onPageFinished reads whatever value is
     * current at that moment.
     */
    private var coursePageData = CoursePageData()

    /**
     * Null when the host does not implement CoursePageCallback; every forward uses a safe call, so
     * it then does nothing.
     */
    private var callback: CoursePageCallback? = null

    private fun setupWebView() {
        // The client is set before loadHtml, so its onPageFinished runs for this load.
        binding.description.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page can finish loading after the fragment has been removed; this skips
                // every view update in that case.
                if (!isAdded) return

                binding.pageCounterTv.text = coursePageData.pageCounterText
                // isBlank treats both an empty and a whitespace-only counter text as absent.
                binding.pageCounterTv.visibility = when (!coursePageData.pageCounterText.isBlank()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                binding.learningMaterialsContainer.visibility =
                    when (coursePageData.resources.isNotEmpty()) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                resourcesAdapter?.setResources(coursePageData.resources)
                // Modules
                modulesAdapter?.setCourses(coursePageData.modules)
                binding.completedCourseCount.text = coursePageData.course.completedModulesText
                binding.coursesLayout.visibility = when (coursePageData.modules.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // Tasks
                tasksAdapter?.setCourses(coursePageData.tasks)
                binding.completedTasksCount.text = coursePageData.course.completedModulesText
                binding.tasksLayout.visibility = when (coursePageData.tasks.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // Action button
                val showBottomAction = when {
                    coursePageData.course.totalCoursePageCount > 1 -> false
                    coursePageData.nextPageId.isNotBlank() -> false
                    coursePageData.course.modules.isNotEmpty() -> false
                    else -> true
                }
                binding.bottomActionContainer.visibility = when (showBottomAction) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // The content layout follows the page data's own emptiness check, not the
                // visibility of the separate sections.
                binding.contentLayout.visibility = when (coursePageData.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
        binding.description.loadHtml(coursePageData.pageContent)
        binding.description.setBackgroundColor(Color.TRANSPARENT)
        // Blank HTML hides the WebView, but the load above still runs, so the other sections are
        // still filled when it finishes.
        binding.description.visibility = when (coursePageData.pageContent.isBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun onActionButtonClick(it: View) {
        // Reports the current page's id with a null, an empty string and false as the remaining
        // arguments.
        callback?.onNextPageClick(coursePageData.id, null, "", false)
    }

    /**
     * Called by CourseListAdapter2 when an unlocked task is opened; starts that course through the
     * host.
     */
    override fun onCourseClick(course: AcademyCourseData) {
        callback?.onStartCourse(course)
    }

    override fun bindViewModel(viewModel: SimilarBugsViewModel) {

    }

    override fun onEnterFullscreen(view: View, listener: YouTubePlayer?) {
        callback?.onYoutubeFullscreenChanged(true, listener, view)
    }

    override fun onExitFullscreen() {
        callback?.onYoutubeFullscreenChanged(false, null, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the callback null instead of throwing when the host does not
        // implement the interface.
        callback = context as? CoursePageCallback
    }

    override fun onDetach() {
        // Cleared before the superclass detaches, so no later click reaches a host that is gone.
        callback = null
        super.onDetach()
    }

    override fun onCourseClick2(course: AcademyCourseData) {
        callback?.onStartCourse(course)
    }

    override fun onImageClick2(imageUrl: String) {
        callback?.onImageClick(imageUrl)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The adapters start empty; their data arrives only in onPageFinished.
        modulesAdapter = CourseListAdapter(this)
        binding.modulesRv.setupRecyclerView(context, adapter = modulesAdapter)
        tasksAdapter = CourseListAdapter2(this)
        binding.tasksRv.setupRecyclerView(context, adapter = tasksAdapter)

        resourcesAdapter = CoursePageResourceAdapter(lifecycle, this)
        // Resources scroll horizontally, unlike the module and task lists.
        binding.resourcesRv.setupRecyclerView(
            context, adapter = resourcesAdapter,
            vertical = false
        )
        binding.finishModuleBtn.setOnClickListener(::onActionButtonClick)
        // Missing arguments or a missing key both fall back to an empty page.
        coursePageData = arguments?.getParcelable<CoursePageData>(KEY_COURSE_PAGE_DATA) ?: CoursePageData()
        // Must run after the arguments are read, because it loads coursePageData.pageContent.
        setupWebView()
    }

    companion object {
        /**
         * Differs from the quiz fragment's key, and each fragment reads back only its own key.
         */
        private const val KEY_COURSE_PAGE_DATA = "key_course_page_details"

        /**
         * The page travels in the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(coursePage: CoursePageData): DescriptionCoursePageFragment {
            return DescriptionCoursePageFragment().apply {
                arguments = bundleOf(
                    KEY_COURSE_PAGE_DATA to coursePage
                )
            }
        }
    }
}
