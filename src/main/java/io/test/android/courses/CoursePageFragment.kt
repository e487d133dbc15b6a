/*
 * Hosts one course page. It reads a CoursePageData from its arguments, sets the progress bar and
 * the back and next buttons from it, and places a quiz or description page fragment in a child
 * container under a fixed tag. The host context is kept as the listener from attach to detach if
 * it implements CoursePageCallback. Next and back taps read the chosen answer ids back from the
 * child quiz fragment by that tag and hand them, with the page id, to the callback. Without
 * newInstance the arguments are absent and an empty CoursePageData is used.
 */
package io.test.android.courses

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.course.task.CoursePageCallback
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import app.ui.binding.QuizPageBinding as FragmentCoursePageProgressRootBinding
import io.test.android.R
import io.test.android.data.model.CoursePageData
import io.test.android.data.model.CoursePageType
import ui.testcycle.SimilarBugsViewModel

// the binding's names of the progress bar and the two buttons
private val FragmentCoursePageProgressRootBinding.quizProgress get() = quizProgressIndicator
private val FragmentCoursePageProgressRootBinding.actionBack get() = actionBackButton
private val FragmentCoursePageProgressRootBinding.nextAction get() = nextActionButton

class CoursePageFragment :
    PermissionFragment<SimilarBugsViewModel>(
        R.layout.fragment_course_page_progress_root,
        SimilarBugsViewModel::class,
        ViewModelOwner.SELF,
    ) {
    private val binding by viewBinding(FragmentCoursePageProgressRootBinding::bind)
    private var pageData: CoursePageData = CoursePageData()
    /**
     * Set in onAttach only when the host context implements CoursePageCallback, otherwise null, in
     * which case button taps reach no one. Cleared in onDetach so the detached host is not held.
     */
    private var listener: CoursePageCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? CoursePageCallback
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun setupViews(savedInstance: Bundle?) {
        // Missing arguments or a missing key fall back to an empty CoursePageData.
        pageData = arguments?.getParcelable(KEY_COURSE_PAGE_DATA) ?: CoursePageData()
        if (pageData.isNotEmpty()) {
            binding.quizProgress.max = pageData.totalPageCount
            binding.quizProgress.progress = pageData.position
            // Back is shown only when there is a previous page id to go to.
            binding.actionBack.isVisible = !pageData.previousPageId.isBlank()
            // A quiz start page always gets the start label. Otherwise the finish label needs more
            // than one page and no next page id. For example, totalPageCount 5 with a blank
            // nextPageId gives finish, while a single-page course with a blank nextPageId still
            // gets next.
            val startTitle = if (pageData.quizStartPage) R.string.label_start_quiz else {
                if (pageData.totalPageCount > 1 && pageData.nextPageId.isBlank())
                    R.string.label_finish_quiz
                else
                    R.string.label_next
            }
            binding.nextAction.setText(startTitle)
            binding.nextAction.isVisible = true

            // Page types other than QUIZ and DESCRIPTION get no child fragment, and no transaction
            // runs.
            val pageFragment = when (pageData.pageType) {
                CoursePageType.QUIZ -> QuizCoursePageFragment.newInstance(pageData)
                CoursePageType.DESCRIPTION -> DescriptionCoursePageFragment.newInstance(pageData)
                else -> null
            }

            pageFragment?.let {
                // Replacing under CURRENT_COURSE_PAGE is what lets both click handlers later find
                // the quiz fragment by its tag.
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.coursePageContainer.id,
                        it,
                        CURRENT_COURSE_PAGE
                    ).commit()
            }
        } else {
            // For empty data, the progress bar and bottom actions show only if a page count above
            // zero is still set.
            binding.quizProgress.isVisible = pageData.totalPageCount > 0
            binding.bottomActionContainer.isVisible = pageData.totalPageCount > 0
        }
        // Click listeners are attached in both branches, so taps reach the handlers even when the
        // data is empty.
        binding.nextAction.setOnClickListener { onNextClick(this, it) }
        binding.actionBack.setOnClickListener { onBackClick(this, it) }
    }

    override fun bindViewModel(viewModel: SimilarBugsViewModel) {
    }

    private fun onNextClick(fragment: CoursePageFragment, view: View) {
        // Answer ids are read only for QUIZ pages; a missing child fragment, or one of another
        // type, gives null.
        val selectedIds: List<String>? =
            if (fragment.pageData.pageType == CoursePageType.QUIZ) (
                    fragment.childFragmentManager.findFragmentByTag(
                        CURRENT_COURSE_PAGE
                    ) as? QuizCoursePageFragment
                    )?.getSelectedAnswerIds() else null
        // Next always passes an empty target page id and false; how these are used is up to the
        // callback.
        fragment.listener?.onNextPageClick(fragment.pageData.id, selectedIds, "", false)
    }

    private fun onBackClick(fragment: CoursePageFragment, view: View) {
        val selectedIds: List<String>? =
            if (fragment.pageData.pageType == CoursePageType.QUIZ) (
                    fragment.childFragmentManager.findFragmentByTag(
                        CURRENT_COURSE_PAGE
                    ) as? QuizCoursePageFragment
                    )?.getSelectedAnswerIds() else null
        val backPageId = fragment.pageData.previousPageId
        // Back does nothing without a previous page id, matching the hidden back button. The last
        // argument tells whether this page has no next page id.
        if (!backPageId.isBlank())
            fragment.listener?.onNextPageClick(
                fragment.pageData.id,
                selectedIds,
                backPageId,
                fragment.pageData.nextPageId.isBlank(),
            )
    }

    companion object {
        private const val KEY_COURSE_PAGE_DATA = "key_course_page_data"
        /**
         * Internal so other code in the module can look up the current child page by the same tag.
         */
        internal const val CURRENT_COURSE_PAGE = "tag_current_course_page"

        fun newInstance(coursePageDetails: CoursePageData) = CoursePageFragment().apply {
            arguments = bundleOf(KEY_COURSE_PAGE_DATA to coursePageDetails)
        }
    }
}
