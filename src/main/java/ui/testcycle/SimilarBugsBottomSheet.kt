/*
 * Shows the bugs passed to newInstance in a bottom sheet, swapping in an empty-state text when
 * there are none. setupContent must fill the list first, because that step reads the arguments
 * into similarBugs. It then makes the container full height and posts the initial state, which
 * reads similarBugs. Peek height comes from a one-shot global layout listener: it adds the title's
 * bottom edge to the taller of the empty text and the list, then removes itself. The BugsFeature
 * value supplies the title and empty-state strings.
 */
package ui.testcycle

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.SimilarBugsAdapter as BugsAdapter
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.dialog.ViewModelOwner
import app.ui.binding.BugsListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.R
import io.test.android.data.model.BugData
import kotlin.math.max

// the binding's name of the empty state text
private val BugsListBinding.emptyStateTv get() = emptyStateText

class SimilarBugsBottomSheet : PermissionBottomSheet<BugsListBinding, SimilarBugsViewModel>(
    SimilarBugsViewModel::class,
    ViewModelOwner.SELF
) {

    /**
     * Assigned in setupSimilarBugsList. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why applyInitialState only runs later from a
     * post.
     */
    private lateinit var similarBugs: List<Parcelable>
    /**
     * Held in a field so updatePeekHeight can unregister the same instance.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private lateinit var adapter: BugsAdapter

    /**
     * BugsFeature has one value, so the title and empty text are always the submitted-bugs
     * strings.
     */
    private var feature = BugsFeature.FEATURE_BUGS

    companion object {

        fun newInstance(bugs: List<Parcelable>): SimilarBugsBottomSheet {
            val fragment = SimilarBugsBottomSheet()
            val args = Bundle()
            // The list is copied into an ArrayList for the Bundle and read back under this key in
            // setupSimilarBugsList.
            args.putParcelableArrayList("key_bug_list", ArrayList(bugs))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewModelReady(viewModel: BaseViewModel) {
        onViewModelBound(viewModel = viewModel as SimilarBugsViewModel)
    }

    override fun createBinding() = BugsListBinding.inflate(layoutInflater)

    protected fun onViewModelBound(viewModel: SimilarBugsViewModel) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        behavior: BottomSheetBehavior<*>?
    ) {
        // --- Setup similar bugs list ---
        setupSimilarBugsList()

        // Set the parent (bottom sheet) to match parent height
        setParentHeightToMatch(behavior = behavior)

        // --- dynamically calculate peek height ---
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updatePeekHeight(bottomSheet = this@SimilarBugsBottomSheet, behavior)
        }
        // Assigned just above, so it is non-null here.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener!!)

        binding.itemsTitle.setText(feature.labelRes)
        binding.emptyStateTv.setText(feature.emptyRes)
    }

    private fun setParentHeightToMatch(behavior: BottomSheetBehavior<*>?) {
        val sheet = view?.parent as? ViewGroup
        sheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Posted so the state is applied after the MATCH_PARENT height has been laid out.
        sheet?.post {
            applyInitialState(behavior = behavior, bottomSheet = this@SimilarBugsBottomSheet)
        }
    }

    private fun applyInitialState(behavior: BottomSheetBehavior<*>?, bottomSheet: SimilarBugsBottomSheet) {
        // More than five bugs opens fully, and five or fewer collapse to the peek height. Example:
        // 6 bugs open expanded, 5 open collapsed.
        val initialState = when (bottomSheet.similarBugs.size > 5) {
            true -> BottomSheetBehavior.STATE_EXPANDED
            else -> BottomSheetBehavior.STATE_COLLAPSED
        }
        behavior?.state = initialState
    }

    private fun setupSimilarBugsList() {
        // Null arguments give an empty list, which shows the empty-state text and hides the list.
        similarBugs = arguments?.getParcelableArrayList("key_bug_list") ?: emptyList()
        val isEmpty = similarBugs.isEmpty()

        binding.emptyStateTv.visibility =
            if (isEmpty) View.VISIBLE else View.GONE

        binding.similarBugsList.visibility =
            if (isEmpty) View.GONE else View.VISIBLE

        adapter = BugsAdapter()
        binding.similarBugsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SimilarBugsBottomSheet.adapter
        }

        // Only BugData items reach the adapter. Other Parcelables are not shown, yet they still
        // count toward isEmpty and the size check in applyInitialState.
        adapter.submitList(similarBugs.filterIsInstance<BugData>())
    }

    private fun updatePeekHeight(
        bottomSheet: SimilarBugsBottomSheet,
        behavior: BottomSheetBehavior<*>?
    ) {
        // Removed on the first callback, so the peek height is computed once, from the first
        // layout.
        bottomSheet.binding.container.viewTreeObserver.removeOnGlobalLayoutListener(bottomSheet.layoutListener)
        // Calculate the combined height of title + list
        val peekHeight = bottomSheet.binding.itemsTitle.bottom +
                max(bottomSheet.binding.emptyStateTv.height, bottomSheet.binding.similarBugsList.height)
        // Example: title bottom 120 px, list 600 px, empty text 0 px (GONE) gives a peek height of
        // 720 px. With no bugs, the empty text's height replaces the list's 0.
        behavior?.peekHeight = peekHeight
    }

    /**
     * Pairs the title string with the empty-state string; setupContent applies both.
     */
    enum class BugsFeature(
        val labelRes: Int,
        val emptyRes: Int
    ) {
        FEATURE_BUGS(
            R.string.label_submitted_bugs,
            R.string.no_submitted_bugs
        )
    }
}
