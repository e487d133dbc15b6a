/*
 * Bottom sheet that lets the user look up bugs similar to the one being reported in a test cycle.
 * newInstance packs the test cycle id and the current bug details into the arguments, and
 * setupContent reads the details back, wires up the list and expands the sheet. Pressing the check
 * button asks the view model to load similar bugs. The observed loading state and bug list then
 * drive the loading overlay, the list and the empty-state text.
 */
package io.test.android.submission

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.brivevik.SimilarBugsViewModel
import app.chat.SimilarBugsAdapter
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.dialog.ViewModelOwner
import app.ui.binding.SimilarBugsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.R
import io.test.android.data.model.BugData
import io.test.android.data.model.BugDetails
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SimilarBugsFragment(
) :
  PermissionBottomSheet<SimilarBugsBinding, SimilarBugsViewModel>(
    SimilarBugsViewModel::class,
    ViewModelOwner.SELF
  ) {

  // ── Adapter ──────────────────────────────────────────────────────────────
  private lateinit var similarBugsAdapter: SimilarBugsAdapter

  // ── State ──────────────────────────────────────────────────────────────
  private var bugDetails: BugDetails? = null
  /**
   * Filled only by resolveTestCycleId, which runs when the viewModel delegate is first
   * initialized; it stays empty when the argument is missing.
   */
  private var testCycleId: String = ""

  override fun createBinding() =
    SimilarBugsBinding.inflate(layoutInflater)

  /**
   * Precondition: the view model passed in must be a SimilarBugsViewModel, or the cast throws.
   */
  override fun onViewModelReady(viewModel: BaseViewModel) {
    observeViewModel(viewModel as SimilarBugsViewModel)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate so that the style is in place before the dialog is built.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
  }

  override fun setupContent(
    savedInstanceState: Bundle?,
    bottomSheetBehavior: BottomSheetBehavior<*>?,
  ) {
    // Null when the argument was absent, in which case the check button does nothing and the empty
    // state shows.
    bugDetails = arguments?.getParcelable(ARG_CURRENT_BUG_DETAILS)
    setupViews()
    bottomSheetBehavior?.expandSheet()
  }

  private fun resolveTestCycleId(args: Bundle? = arguments): String {
    testCycleId = args?.getString(ARG_TEST_CYCLE_ID) ?: ""
    return testCycleId
  }

  // Expanding sheet
  private fun BottomSheetBehavior<*>?.expandSheet() {
    // Let the sheet's container fill its parent so the sheet can grow
    (view?.parent as? ViewGroup)?.layoutParams?.height =
      ViewGroup.LayoutParams.MATCH_PARENT
    // With a null behavior the container is still stretched, but the sheet state is left
    // unchanged.
    this?.state = BottomSheetBehavior.STATE_EXPANDED
  }


  // ── Views ─────────────────────────────────────────────────────────────────

  private fun setupViews() {
    similarBugsAdapter = SimilarBugsAdapter()

    binding.similarBugsList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = similarBugsAdapter
    }

    // The check group and the empty text are mutually exclusive: the group shows only for
    // non-null, non-empty details.
    binding.checkSimilarBugsGroup.isVisible = bugDetails?.isNotEmpty() == true
    binding.emptyStateTv.isVisible = bugDetails?.isNotEmpty() != true
    binding.checkSimilarBugsBtn.setOnClickListener {
      onSimilarBugsClicked(it)
    }
  }

  private fun onSimilarBugsClicked(view: View?) {
    bugDetails?.let {
      // The viewModel receiver is evaluated before the arguments, so the delegate has already
      // resolved testCycleId by the time the field is read here.
      viewModel.loadSimilarBugs(
        testCycleId = testCycleId,
        bugDetails = it,
      )
    }
  }

  private fun showLoading(isLoading: Boolean) {
    binding.loadingIndicatorContainer.isVisible = isLoading
  }

  private fun bindSimilarBugs(similarBugs: List<BugData>) {
    val hasSimilarBugs = similarBugs.isNotEmpty()
    // Once any result arrives the check button group is hidden, and the empty text shows only when
    // the result list is empty.
    binding.checkSimilarBugsGroup.isVisible = false
    binding.emptyStateTv.isVisible = !hasSimilarBugs
    similarBugsAdapter.submitList(similarBugs)
  }

  /**
   * Koin builds the view model with the test cycle id taken from the arguments, and resolving that
   * id also stores it in testCycleId.
   */
  override val viewModel: SimilarBugsViewModel by viewModel { parametersOf(resolveTestCycleId()) }

  protected fun observeViewModel(viewModel: SimilarBugsViewModel) {
    viewModel.loadingState.observe(this) { showLoading(it) }
    viewModel.bugs.observe(this) { bindSimilarBugs(it) }
  }

  companion object {

    private const val ARG_TEST_CYCLE_ID = "key_test_cycle_id"
    private const val ARG_CURRENT_BUG_DETAILS = "key_current_bug_details"

    /**
     * Both values travel in the arguments bundle, so they survive fragment recreation, which goes
     * through the empty constructor.
     */
    fun newInstance(
      testCycleId: String,
      details: BugDetails?,
    ): SimilarBugsFragment {
      return SimilarBugsFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_TEST_CYCLE_ID, testCycleId)
          putParcelable(ARG_CURRENT_BUG_DETAILS, details)
        }

      }
    }
  }
}
