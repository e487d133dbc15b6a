/*
 * Shows a bottom sheet describing one bug report. The factory packs the bug and billing data into
 * the fragment arguments, and setupContent reads them back, falling back to empty defaults, before
 * filling the billing view, the info fields and three device lists, and then expanding the sheet.
 * Each show helper either writes its field's text and icon or hides that field's title, value and
 * icon together, so an empty field leaves no bare label behind. Each device list gets its own
 * DevicesAdapter and is hidden along with its title when empty, and the main devices adapter is
 * detached in onDestroyView before the base teardown runs.
 */
package io.test.android.testcycles

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.DevicesAdapter
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.ui.binding.BugDetailsBinding2
import app.ui.getDrawableByName
import app.ui.loadImage
import ui.testcycle.SimilarBugsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.R
import io.test.android.data.model.BugData
import io.test.android.data.model.DeviceWithReproductionData
import io.test.android.data.model.DevicesData as Device
import io.test.android.data.model.TesterBillingData
import app.support.StringUtils

class BugDetailsSheet : PermissionBottomSheet<BugDetailsBinding2, SimilarBugsViewModel>(
    SimilarBugsViewModel::class
) {

    companion object Factory {
        /**
         * The billing default is an empty TesterBillingData, which setupContent treats as no
         * billing and uses to hide the billing view; the two argument keys must match the ones
         * read in setupContent.
         */
        fun newInstance(bugData: BugData, billing: TesterBillingData = TesterBillingData()): BugDetailsSheet {
            return BugDetailsSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("key_bug_report_data", bugData)
                    putParcelable("key_billing_data", billing)
                }
            }
        }
    }

    override fun createBinding(): BugDetailsBinding2 {
        return BugDetailsBinding2.inflate(layoutInflater)
    }

    override fun onViewModelReady(viewModel: BaseViewModel) {
        // Nothing to observe.
    }

    override fun onDestroyView() {
        // Setting the adapter to null makes the RecyclerView release the adapter before the base
        // class tears the view down.
        binding.devicesRv.adapter = null
        super.onDestroyView()
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        behavior: BottomSheetBehavior<*>?,
    ) {
        // Missing arguments or a missing key give a default BugData, so every helper below still
        // runs and simply hides the fields that are empty.
        val bugData = arguments?.getParcelable<BugData>("key_bug_report_data") ?: BugData()
        val billing = arguments?.getParcelable<TesterBillingData>("key_billing_data") ?: TesterBillingData()
        binding.billingDetailsView.setPayoutData(billing)
        // The billing view is filled in every case but shown only when the billing data is not
        // empty.
        binding.billingDetailsView.isVisible = billing.isNotEmpty()
        bindBugData(bugData)
        showDevices(bugData.devices)
        // The same helper is used for both reproduction lists; the flag decides which RecyclerView
        // and title receive the list.
        showReproductionDevices(bugData.positiveReproductionDevices, true)
        showReproductionDevices(bugData.negativeReproductionDevices, false)
        // This runs last, after all views are bound, so the wrap-content height measures the final
        // content.
        adjustSheetHeight(behavior)
    }

    private fun showCreatedAt(data: BugData?) {
        if (!data?.createdAt.isNullOrEmpty()) {
            // The tag the caller passed when showing the dialog picks the label: the internal
            // bug-fix confirmation tag shows the requested label, and any other tag or no tag
            // shows the created label.
            if (this.tag == "tag_internal_bug_fix_confirmation_info_dialog") {
                binding.bugDetailsInfo.createdTitle.text = getString(R.string.requested)
            } else {
                binding.bugDetailsInfo.createdTitle.text = getString(R.string.label_created)
            }
            binding.bugDetailsInfo.createdValue.text = data?.createdAt
        } else {
            binding.bugDetailsInfo.createdTitle.visibility = View.GONE
            binding.bugDetailsInfo.createdValue.visibility = View.GONE
        }
    }

    private fun showSeverity(
        data: BugData
    ) {
        // Custom bug reports hide severity even when a severity value is present.
        if (!StringUtils.isNullOrEmpty(data.severity) && !data.isCustomBugReport) {
            binding.bugDetailsInfo.severityValue.text = data.severity
            // The icon resource name is built from the severity text, so severity "high" looks up
            // "ic_high"; if no drawable matches, only the icon is hidden and the text stays.
            val severityDrawable = context?.getDrawableByName("ic_${data.severity}")
            binding.bugDetailsInfo.severityIcon.setImageDrawable(severityDrawable)
            binding.bugDetailsInfo.severityIcon.visibility = if (severityDrawable != null) View.VISIBLE else View.GONE
        } else {
            binding.bugDetailsInfo.severityTitle.visibility = View.GONE
            binding.bugDetailsInfo.severityIcon.visibility = View.GONE
            binding.bugDetailsInfo.severityValue.visibility = View.GONE
        }
    }

    private fun showBugType(data: BugData?) {
        if (!data?.bugType.isNullOrEmpty()) {
            // The section header changes only when a bug type exists, and it switches between
            // report and bug wording by isCustomBugReport.
            binding.bugDetailsInfo.bugDetails.text = if (data?.isCustomBugReport == true) {
                getString(R.string.label_report_details)
            } else {
                getString(R.string.label_bug_details)
            }

            binding.bugDetailsInfo.bugTypeValue.text = data?.bugType
            // The icon is looked up from bugTypeIcon rather than from bugType, so bugTypeIcon
            // "crash" loads "ic_crash".
            val bugTypeDrawable = context?.getDrawableByName("ic_${data?.bugTypeIcon}")
            binding.bugDetailsInfo.bugTypeIcon.setImageDrawable(bugTypeDrawable)
        } else {
            binding.bugDetailsInfo.bugTypeTitle.visibility = View.GONE
            binding.bugDetailsInfo.bugTypeValue.visibility = View.GONE
            binding.bugDetailsInfo.bugTypeIcon.visibility = View.GONE
        }
    }

    private fun showStatus(data: BugData?) {
        if (!data?.status.isNullOrEmpty()) {
            binding.bugDetailsInfo.statusValue.text = data?.status
            val statusDrawable = context?.getDrawableByName("ic_${data?.statusIcon}")
            binding.bugDetailsInfo.statusIcon.setImageDrawable(statusDrawable)
        } else {
            binding.bugDetailsInfo.statusTitle.visibility = View.GONE
            binding.bugDetailsInfo.statusValue.visibility = View.GONE
            binding.bugDetailsInfo.statusIcon.visibility = View.GONE
        }
    }

    private fun showBugId(data: BugData?) {
        if (!data?.id.isNullOrEmpty()) {
            // The id is shown with a leading "#", so id "123" displays as "#123".
            binding.bugDetailsInfo.bugIdValue.text = "#${data?.id}"
        } else {
            binding.bugDetailsInfo.bugIdTitle.visibility = View.GONE
            binding.bugDetailsInfo.bugIdValue.visibility = View.GONE
        }
    }

    private fun showTestId(data: BugData?) {
        if (!data?.testId.isNullOrEmpty()) {
            binding.bugDetailsInfo.testerIdValue.text = "#${data?.testId}"
        } else {
            binding.bugDetailsInfo.testerIdValue.visibility = View.GONE
            binding.bugDetailsInfo.testerIdTitle.visibility = View.GONE
        }
    }

    private fun showFeature(data: BugData?) {
        if (!data?.feature.isNullOrEmpty()) {
            binding.bugDetailsInfo.featureValue.text = data?.feature
        } else {
            binding.bugDetailsInfo.featureTitle.visibility = View.GONE
            binding.bugDetailsInfo.featureValue.visibility = View.GONE
        }
    }

    private fun showAuthor(data: BugData?) {
        if (!data?.author.isNullOrEmpty()) {
            // The avatar is loaded only when a URL or path is present; the author name is shown
            // either way.
            data?.authorAvatar?.let {
                binding.bugDetailsInfo.testerImage.loadImage(it)
            }
            binding.bugDetailsInfo.testerValue.text = data?.author
        } else {
            binding.bugDetailsInfo.testerTitle.visibility = View.GONE
            binding.bugDetailsInfo.testerValue.visibility = View.GONE
            binding.bugDetailsInfo.testerImage.visibility = View.GONE
        }
    }

    /**
     * A null argument leaves every view untouched, but setupContent always passes a non-null
     * BugData.
     */
    private fun bindBugData(data: BugData?) {
        data?.let {
            showSeverity(it)
            showStatus(it)
            showBugType(it)
            showBugId(it)
            showTestId(it)
            showCreatedAt(it)
            showFeature(it)
            showAuthor(it)
        }
    }

    private fun adjustSheetHeight(behavior: BottomSheetBehavior<*>?) {
        (view?.parent as? ViewGroup)?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Expanding after the wrap-content change opens the sheet fully at the content's own
        // height rather than at a peek height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showDevices(devices: List<Device>) {
        // This flag is true when the list is empty, so the negations below show the title and list
        // only for a non-empty list.
        val isVisible = devices.isEmpty()
        val adapter = DevicesAdapter()
        binding.devicesRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.devicesRv.adapter = adapter
        adapter.submitList(devices)
        binding.devicesTitle.isVisible = !isVisible
        binding.devicesRv.isVisible = !isVisible
    }

    /**
     * When isPositiveReproduction is true, the list goes to the reproduced views; when false, it
     * goes to the negative views.
     */
    private fun showReproductionDevices(devices: List<DeviceWithReproductionData>, isPositiveReproduction: Boolean) {
        val isVisible = devices.isEmpty()
        val adapter = DevicesAdapter()
        if (isPositiveReproduction) {
            binding.reproducedDevicesRv.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.reproducedDevicesRv.adapter = adapter
            // Each entry is reduced to its device, which drops the reproduction data, so the same
            // DevicesAdapter used for plain devices can render it.
            adapter.submitList(devices.map { it.device })
            binding.positiveDevicesTitle.isVisible = !isVisible
            binding.reproducedDevicesRv.isVisible = !isVisible
        } else {
            binding.negativeDevicesRv.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.negativeDevicesRv.adapter = adapter
            adapter.submitList(devices.map { it.device })
            binding.negativeDevicesTitle.isVisible = !isVisible
            binding.negativeDevicesRv.isVisible = !isVisible
        }
    }
}
