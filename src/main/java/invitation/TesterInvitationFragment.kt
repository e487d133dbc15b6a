/*
 * Shows a tester invitation in a bottom sheet. newInstance stores the TesterInvitationData as a
 * parcelable argument, and setupContent reads it back, using an empty instance if it is missing.
 * setupContent then fills in the tester's own payout details, payout rows, paid activity text,
 * requested devices and attachments. Attachments with no data and payouts with no data are hidden.
 * Tapping an attachment in the grid calls onItemClick, which opens the media viewer at that
 * position. After the content is filled in, the sheet's container is set to wrap its content, and
 * the sheet state is set on a later pass.
 */
package invitation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.AttachmentAdapter
import adapter.DeviceAdapter
import chat.PayoutsAdapter as PayoutAdapter
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.ui.binding.DialogTestCycleInfoBinding
import app.ui.setupRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.R
import io.test.android.data.model.AttachmentData
import io.test.android.data.model.DevicesData
import io.test.android.data.model.MediaPreviewData
import io.test.android.data.model.PayoutContributionData
import io.test.android.data.model.TesterInvitationData
import io.test.android.ui.MediaDetailsActivity
import ui.testcycle.SimilarBugsViewModel

class TesterInvitationFragment :
    PermissionBottomSheet<DialogTestCycleInfoBinding, SimilarBugsViewModel>(SimilarBugsViewModel::class),
    AttachmentAdapter.ItemActionListener {

    companion object Factory {
        private const val hiddenVisibility = View.GONE
        private const val KEY_TESTER_INVITATION = "key_tester_invitation"

        /**
         * The data travels in the arguments bundle, which the framework restores when the fragment
         * is recreated.
         */
        fun newInstance(data: TesterInvitationData): TesterInvitationFragment {
            val args = Bundle()
            args.putParcelable(KEY_TESTER_INVITATION, data)

            val fragment = TesterInvitationFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun onViewModelReady(viewModel: BaseViewModel) {
        // A view model of any other type makes this cast throw ClassCastException.
        onViewModelLoaded(viewModel as SimilarBugsViewModel)
    }

    protected open fun onViewModelLoaded(viewModel: SimilarBugsViewModel) {}

    private var invitation: TesterInvitationData = TesterInvitationData()
    private val attachmentsAdapter = AttachmentAdapter()
    private val payoutsAdapter = PayoutAdapter()

    private fun showAttachments(attachmentData: List<AttachmentData>?) {
        // A null list and an empty list are treated the same: both the grid and its label are
        // hidden.
        attachmentData?.takeIf { it.isNotEmpty() }
            ?.also {
                attachmentsAdapter.setItemActionListener(this)
                val layoutManager = GridLayoutManager(context, 2)

                binding.attachmentsRV.apply {
                    setupRecyclerView(
                        this@TesterInvitationFragment.context, attachmentsAdapter, layoutManager = layoutManager)
                }
                attachmentsAdapter.setAttachments(it)
        } ?: run {
            binding.attachmentsRV.visibility = hiddenVisibility
            binding.labelAttachments.visibility = hiddenVisibility
        }
    }


    private fun fixHeightAndExpand(behavior: BottomSheetBehavior<*>?) {

        // This is the parent of the fragment's root view. If there is no view, or the parent is
        // not a ViewGroup, nothing happens.
        val parent = view?.parent?.let { it as? ViewGroup }
        parent?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Posting delays the state change until after the current message, so the new height
        // request can be applied first.
        parent?.post {  expandSheet(behavior) }
    }

    private fun expandSheet(behavior: BottomSheetBehavior<*>?) {
        // Sets the sheet to the collapsed state; a null behavior does nothing.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    private fun showPayouts(pricingItems: List<PayoutContributionData>) {
        pricingItems.takeIf { it.isNotEmpty() }
            ?.also {
                binding.payoutsRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.payoutsRV.adapter = payoutsAdapter
                payoutsAdapter.submitList(it)

                // set payout details title
                var hasDetailedAmounts = false
                // The title depends on whether any item has a non-blank amount. For example,
                // amounts "" and "5" give the payout details label, while all-blank amounts give
                // the requested bug types label.
                for (item in it) {
                    if (!item.amount.isBlank()) {
                        hasDetailedAmounts = true
                        break
                    }
                }
                binding.payoutDetailsTitle.text = if (hasDetailedAmounts)
                    getString(R.string.label_payout_details) else getString(R.string.label_requested_bug_types)
                binding.payoutDetailsTitle.visibility = View.VISIBLE
                binding.payoutsRV.visibility = View.VISIBLE
            }
            ?: run {
                binding.payoutDetailsTitle.visibility = View.GONE
                binding.payoutsRV.visibility = View.GONE
            }
    }

    private fun showDevices(devices: List<DevicesData>?) {
        // A null list leaves the devices list as it is laid out, not hidden. A new adapter is
        // created on each call.
        devices?.run {
            val devicesAdapter = DeviceAdapter()
            devicesAdapter.submitList(this)

            binding.requestedDevicesRV.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false)
            binding.requestedDevicesRV.adapter = devicesAdapter
        }
    }

    override fun onItemClick(position: Int) {
        // This list is built from the same attachmentData that showAttachments gave the adapter,
        // so the clicked position indexes the same item.
        val mediaPreviews = invitation.testCycle.attachmentData.map {
            MediaPreviewData(it.url, it.fileType, it.thumbnailUrls) }
        val intent = MediaDetailsActivity.createIntent(requireContext(), position , mediaPreviews)
        startActivity(intent)
    }

    override fun createBinding(): DialogTestCycleInfoBinding {
        val binding = DialogTestCycleInfoBinding.inflate(layoutInflater)
        return binding
    }

    override fun onDestroyView() {
        // Detaches the payouts adapter, which lives as long as the fragment, from the list that
        // belongs to the view being destroyed.
        binding.payoutsRV.adapter = null
        super.onDestroyView()
    }


    override fun setupContent(savedInstanceState: Bundle?, behavior: BottomSheetBehavior<*>?) {
        // A missing argument gives an empty invitation, so the sections show no data instead of
        // failing.
        invitation = arguments?.getParcelable(KEY_TESTER_INVITATION) ?: TesterInvitationData()

        binding.ownPayoutDetailsView.apply {
            invitation.testCycle.testerPayoutDetails.also { payoutDetails ->
                visibility = if (payoutDetails.isNotEmpty()) View.VISIBLE else hiddenVisibility
                // The data is passed even when the view is hidden.
                setPayoutData(payoutDetails, true)
            }
        }
        showPayouts(invitation.testCycle.pricingItems)

        binding.paidActivityDescription.apply {
            invitation.testCycle.activitySessionsPayout.also {
                // Blank text hides the description.
                visibility = if (!it.isBlank()) View.VISIBLE else hiddenVisibility
                text = it
            }
        }

        showDevices(invitation.devices)

        showAttachments(invitation.testCycle.attachmentData)

        // Runs last, so the wrap-content height is applied after every section has been filled in
        // or hidden.
        fixHeightAndExpand(behavior)
    }
}
