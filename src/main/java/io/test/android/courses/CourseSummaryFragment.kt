/*
 * Shows a course summary: status colour and icon, title and description, incorrect quiz answers,
 * learning materials, further modules and tasks, rejection reasons or team leader comment, and
 * restart buttons. newInstance stores the summary as a Parcelable argument, and setupViews reads
 * it once. setupViews then wires four RecyclerView adapters and sets each section's visibility
 * from the data. The host is reached through CoursePageCallback, which is captured in onAttach and
 * cleared in onDetach. Every button click, course tap, image tap and YouTube fullscreen change is
 * forwarded to it, and is dropped when the host context does not implement the interface.
 */
package io.test.android.courses

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.dialog.PermissionFragment as BaseCoursePageFragment
import base.viewBinding
import app.ui.binding.TaskDetailBinding as FragmentCourseSummaryBinding
import io.test.android.R
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.CourseSummaryData
import io.test.android.data.model.CourseTaskVersionType
import app.course.task.CoursePageCallback
import task.QuizResultsAdapter
import ui.testcycle.SimilarBugsViewModel
import app.ui.setHtmlText
import app.ui.setupRecyclerView
import coil.load
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

// the binding's name of the incorrect answers' list
private val FragmentCourseSummaryBinding.incorrectAnswersRV get() = incorrectAnswersRv

class CourseSummaryFragment : BaseCoursePageFragment<SimilarBugsViewModel>(
    R.layout.fragment_course_summary,
    SimilarBugsViewModel::class
), CourseListAdapter.OnCourseClickListener, CoursePageResourceAdapter.ResourceListener,
    CourseListAdapter2.OnCourseClickListener {

    private val binding: FragmentCourseSummaryBinding by viewBinding(FragmentCourseSummaryBinding::bind)

    /**
     * Created with the fragment. The other three adapters are nullable and exist only after
     * setupViews has run.
     */
    private val quizResultsAdapter = QuizResultsAdapter()

    private var moreModulesAdapter: CourseListAdapter? = null

    private var learningMaterialsAdapter: CoursePageResourceAdapter? = null

    private var nextTasksAdapter: CourseListAdapter2? = null

    private var callback: CoursePageCallback? = null

    /**
     * Holds an empty summary until setupViews reads the argument; the button handlers read
     * courseId from it.
     */
    private var course: CourseSummaryData = CourseSummaryData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callback null when the host does not implement CoursePageCallback,
        // and every forwarded event then becomes a no-op.
        callback = context as? CoursePageCallback
    }

    override fun onDetach() {
        // Cleared so that events arriving after detach are not delivered to the old host.
        callback = null
        super.onDetach()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing argument falls back to an empty CourseSummaryData, which skips all of the
        // content setup below.
        course = arguments?.getParcelable(KEY_COURSE_SUMMARY)
            ?: CourseSummaryData()

        binding.incorrectAnswersRV.setupRecyclerView(context, quizResultsAdapter)

        moreModulesAdapter = CourseListAdapter(this)
        binding.moreModulesRv.setupRecyclerView(context, moreModulesAdapter)

        nextTasksAdapter = CourseListAdapter2(this)
        binding.nextTasksRv.setupRecyclerView(context, nextTasksAdapter)

        // Passes the fragment's own lifecycle, not the view's, to the embedded YouTube players.
        learningMaterialsAdapter = CoursePageResourceAdapter(lifecycle, this)
        binding.learningMaterialsRv.setupRecyclerView(context, learningMaterialsAdapter)

        // With an empty summary, only the adapters are attached and every section keeps its layout
        // defaults.
        if (course.isNotEmpty) {
            binding.statusIndicator.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    course.status.progressColor
                )
            )
            val statusImage = binding.statusImage
            statusImage.load(course.iconUrl)
            binding.statusTitleTv.text = course.title
            binding.descriptionTv.text = course.description
            quizResultsAdapter.setQuizResults(course.quizResults)
            // Each section's title and list are shown only when its data is non-empty. For
            // example, having no quiz results hides both the incorrect-answers title and its list.
            binding.incorrectAnswersTitleTv.isVisible = !course.quizResults.isEmpty()
            binding.incorrectAnswersRV.isVisible = !course.quizResults.isEmpty()
            binding.learningMaterialsTitleTv.isVisible = !course.learningMaterials.isEmpty()
            binding.learningMaterialsRv.isVisible = !course.learningMaterials.isEmpty()
            learningMaterialsAdapter?.setResources(course.learningMaterials)
            val showModules = course.showMoreModules
            // When showMoreModules is false, the adapter still receives an empty list so that no
            // stale rows remain.
            moreModulesAdapter?.setCourses(if (showModules) course.modules else emptyList())
            binding.moreModulesTitleTv.isVisible = showModules
            binding.moreModulesRv.isVisible = showModules
            val showTasks = course.showNextTasks
            // The next-tasks list is filled from course.modules, the same list the modules section
            // uses.
            nextTasksAdapter?.setCourses(if (showTasks) course.modules else emptyList())
            binding.nextTasksTitleTv.isVisible = showTasks
            binding.nextTasksRv.isVisible = showTasks

            // hasRejectionReasons is true when the text is blank, so the view is visible only for
            // non-blank text. hasTeamLeaderComment below follows the same rule.
            val hasRejectionReasons = course.submissionReport.rejectionReasons.isBlank()
            binding.rejectionReasonsTv.setHtmlText(course.submissionReport.rejectionReasons)
            binding.rejectionReasonsTv.isVisible = !hasRejectionReasons

            val hasTeamLeaderComment = course.submissionReport.comment.isBlank()
            binding.commentsTv.setHtmlText(course.submissionReport.comment)
            binding.commentsTv.isVisible = !hasTeamLeaderComment
            // The shared title prefers rejection reasons. With both texts present it shows the
            // rejection-reasons title; with only a comment it shows the team-leader title; with
            // neither it is cleared and then hidden along with its container.
            when {
                !hasRejectionReasons -> binding.summaryDescriptionTitleTv.setText(R.string.title_rejection_reasons)
                !hasTeamLeaderComment -> binding.summaryDescriptionTitleTv.setText(R.string.title_team_leader_comment)
                else -> binding.summaryDescriptionTitleTv.text = ""
            }
            binding.summaryDescriptionTitleTv.isGone = hasRejectionReasons && hasTeamLeaderComment
            binding.summaryDescriptionContainer.isGone = hasRejectionReasons && hasTeamLeaderComment

            // Uses the same blank test: a blank subDescription hides the view.
            val hasBottomDescriptionTv = course.subDescription.isBlank()
            binding.subDescriptionTv.setHtmlText(course.subDescription, false)
            binding.subDescriptionTv.isVisible = !hasBottomDescriptionTv

            setupBottomActions()

        }
    }

    /**
     * Builds the bottom buttons from restartAllowed. When it is false, the whole container is
     * hidden. When it is true and there is more than one page, only a restart-quiz button is
     * shown, with a null action key. When it is true and there is a single page, try-again and
     * show-new-bug are shown; the second appears only for FUNCTIONAL_BUG or VISUAL_CONTENT_BUG,
     * and both keys come from the task version type.
     */
    private fun setupBottomActions() {
        val race = course.restartAllowed
        var firstButtonActionKey: String? = null
        var secondButtonActionKey: String? = null
        if (race) {
            if (course.course.totalCoursePageCount > 1) {
                binding.firstActionBtn.setText(R.string.label_restart_quiz)
                binding.secondActionBtn.isGone = true
            } else {
                binding.firstActionBtn.setText(R.string.action_try_again)
                binding.secondActionBtn.setText(R.string.action_show_new_bug)
                val taskVersionType = course.submissionReport.courseTaskData.taskVersionType
                val showNewBugAction = when (taskVersionType) {
                    CourseTaskVersionType.FUNCTIONAL_BUG,
                    CourseTaskVersionType.VISUAL_CONTENT_BUG -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
                binding.secondActionBtn.isVisible = showNewBugAction
                // A null taskVersionType leaves both keys null.
                firstButtonActionKey = taskVersionType?.firstActionKey
                secondButtonActionKey = taskVersionType?.secondActionKey
            }

        }
        // The listeners are set in every branch and read the keys as the branch above left them,
        // so a null key is passed whenever no task type supplied one.
        binding.firstActionBtn.setOnClickListener {
            onPrimaryActionClick(firstButtonActionKey, it)
        }
        binding.secondActionBtn.setOnClickListener {
            onSecondaryActionClick(secondButtonActionKey, it)
        }
        binding.bottomActionContainer.isVisible = race
    }

    private fun onPrimaryActionClick(actionKey: String?, view: View) {
        // Both buttons send the course id and their own action key to the same callback method;
        // the key is what tells the host which action was chosen.
        callback?.onCourseSummaryClick(course.courseId, actionKey)
    }

    private fun onSecondaryActionClick(actionKey: String?, view: View) {
        callback?.onCourseSummaryClick(course.courseId, actionKey)
    }

    override fun bindViewModel(viewModel: SimilarBugsViewModel) {
    }

    companion object {

        private const val KEY_COURSE_SUMMARY = "key_course_summary_data"

        /**
         * Stores the summary under KEY_COURSE_SUMMARY so that setupViews can read it back,
         * including when the fragment is recreated from its arguments.
         */
        fun newInstance(courseSummary: CourseSummaryData): CourseSummaryFragment {
            val fragment = CourseSummaryFragment()
            val args = Bundle()
            args.putParcelable(KEY_COURSE_SUMMARY, courseSummary)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCourseClick(course: AcademyCourseData) {
        // Taps on a module and on a next task both start the tapped course through the host.
        callback?.onStartCourse(course)
    }

    override fun onImageClick2(url: String) {
        callback?.onImageClick(url)
    }

    override fun onEnterFullscreen(view: View, youTubePlayer: YouTubePlayer?) {
        // Fullscreen entry passes true with the player view and the player, which may be null.
        // Exit sends false with no player or view.
        callback?.onYoutubeFullscreenChanged(true, youTubePlayer, view)
    }

    override fun onExitFullscreen() {
        callback?.onYoutubeFullscreenChanged(false, null, null)
    }

    override fun onCourseClick2(course: AcademyCourseData) {
        callback?.onStartCourse(course)
    }
}
