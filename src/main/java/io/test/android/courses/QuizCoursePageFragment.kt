/*
 * Shows one quiz page from the CoursePageData stored in the fragment's arguments: resources, a
 * page counter, HTML content and a list of answer choices. Unlike the description page, setupViews
 * fills every view directly, without waiting for the HTML to finish loading. The host reads the
 * user's choices through getSelectedAnswerIds. Image taps and YouTube fullscreen changes are
 * passed to the host's CoursePageCallback, which is held only between onAttach and onDetach.
 */
package io.test.android.courses

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import app.course.task.CoursePageCallback
import app.ui.binding.ResourceDetailsBinding as FragmentQuizCoursePageBinding
import io.test.android.R
import io.test.android.data.model.CoursePageData
import ui.testcycle.SimilarBugsViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import app.ui.loadHtml
import app.ui.setupRecyclerView

// the binding's names of the two lists
private val FragmentQuizCoursePageBinding.resourcesRV get() = resourcesRv
private val FragmentQuizCoursePageBinding.variantsRV get() = variantsRv

class QuizCoursePageFragment : PermissionFragment<SimilarBugsViewModel>(
    layoutId = R.layout.fragment_quiz_course_page,
    SimilarBugsViewModel::class,
    ViewModelOwner.SELF
), CoursePageResourceAdapter.ResourceListener, QuizAnswerAdapter.OnImageClickListener {

    private val binding: FragmentQuizCoursePageBinding by viewBinding(FragmentQuizCoursePageBinding::bind)
    private var quizAdapter: QuizAnswerAdapter? = null
    private var resourcesAdapter: CoursePageResourceAdapter? = null
    private var coursePageData = CoursePageData()

    private var callback: CoursePageCallback? = null

    /**
     * Returns the ids of the answers the adapter reports as selected, or an empty list before
     * setupViews has created the adapter.
     */
    fun getSelectedAnswerIds(): List<String> {
        return quizAdapter?.getSelectedAnswers()?.map { it.id } ?: emptyList()
    }

    override fun bindViewModel(viewModel: SimilarBugsViewModel) {

    }

    override fun onEnterFullscreen(view: View, listener: YouTubePlayer?) {
        callback?.onYoutubeFullscreenChanged(true, listener, view)
    }

    /**
     * This and onImageClick2 both send taps to the same host method, whichever listener they come
     * from.
     */
    override fun onImageClick(imageUrl: String) {
        callback?.onImageClick(imageUrl)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the callback null, and so makes every forward do nothing, when the
        // host does not implement CoursePageCallback.
        callback = context as? CoursePageCallback
    }

    override fun onDetach() {
        // Cleared before the superclass detaches, so no event reaches a host that is gone.
        callback = null
        super.onDetach()
    }

    override fun onImageClick2(imageUrl: String) {
        callback?.onImageClick(imageUrl)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Read first, because every later step in this method uses it; missing arguments give an
        // empty page.
        coursePageData = arguments?.getParcelable<CoursePageData>(KEY_COURSE_PAGE_DATA) ?: CoursePageData()

        // An empty resource list hides the list entirely rather than showing an empty area.
        binding.resourcesRV.isVisible = coursePageData.resources.isNotEmpty()
        resourcesAdapter = CoursePageResourceAdapter(lifecycle, this)
        binding.resourcesRV.setupRecyclerView(context, adapter = resourcesAdapter)
        resourcesAdapter?.setResources(coursePageData.resources)
        binding.pageCounterTv.text = coursePageData.pageCounterText
        // isBlank hides the counter for both empty and whitespace-only text.
        binding.pageCounterTv.visibility = when (!coursePageData.pageCounterText.isBlank()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.description.loadHtml(coursePageData.pageContent)
        binding.description.setBackgroundColor(Color.TRANSPARENT)
        // Blank HTML hides the WebView; the load is still issued above.
        binding.description.visibility = when (coursePageData.pageContent.isBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        // The fragment listens for image taps inside the answer rows.
        quizAdapter = QuizAnswerAdapter(this)
        binding.variantsRV.setupRecyclerView(context, adapter = quizAdapter)
        // The adapter receives both the answers with their selection state and the page's
        // selection type, so it can show the choices as the page defines them.
        quizAdapter?.setAnswers(coursePageData.answersWithSelections, coursePageData.answerSelectionType)
    }

    override fun onExitFullscreen() {
        callback?.onYoutubeFullscreenChanged(false, null, null)
    }

    companion object {
        /**
         * Differs from the description fragment's key; only newInstance and setupViews use it.
         */
        private const val KEY_COURSE_PAGE_DATA = "key_course_page_data"
        /**
         * Stores the page with putParcelable, so setupViews can read it back when the fragment is
         * recreated.
         */
        fun newInstance(coursePageData: CoursePageData): QuizCoursePageFragment {
            return QuizCoursePageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_COURSE_PAGE_DATA, coursePageData)
                }
            }
        }
    }
}
