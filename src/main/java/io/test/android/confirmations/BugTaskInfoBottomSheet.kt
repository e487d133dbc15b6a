/*
 * Shows a bottom sheet with a bug task's status, request time, ids, reported devices and billing
 * details. newInstance stores the task and billing data in the fragment arguments. setupContent
 * reads them back, or uses default-constructed objects when they are missing, fills the billing
 * view and then calls bindBugTaskInfo, which hands the device list to bindDevices. The argument
 * keys written in newInstance must match the ones read in setupContent, or the sheet silently
 * falls back to the defaults.
 */
package io.test.android.confirmations

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.DevicesAdapter as BugDeviceAdapter
import app.dialog.BaseViewModel
import io.test.android.data.model.DevicesData as BugReportedDevice
import app.dialog.PermissionBottomSheet
import app.ui.binding.ExternalBugFixConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.data.model.BugTaskInfoData
import io.test.android.data.model.TesterBillingData
import app.support.StringUtils
import ui.testcycle.SimilarBugsViewModel

class BugTaskInfoBottomSheet() : PermissionBottomSheet<ExternalBugFixConfirmationBinding, SimilarBugsViewModel>(
    SimilarBugsViewModel::class
) {

    companion object {
        /**
         * Both objects go into the arguments Bundle so they are kept when the fragment is
         * recreated; billing defaults to a fresh TesterBillingData.
         */
        fun newInstance(
            infoData: BugTaskInfoData,
            billing: TesterBillingData = TesterBillingData(),
        ): BugTaskInfoBottomSheet {
            return BugTaskInfoBottomSheet().also {
                it.arguments = Bundle().apply {
                    putParcelable("key_bug_task_info_data", infoData)
                    putParcelable("key_billing_data", billing)
                }
            }
        }
    }

    private fun bindBugTaskInfo(data: BugTaskInfoData) {
        binding.statusValue.text = data.status
        // Title and value are hidden together when the status is null or blank, so no empty label
        // row is left on screen.
        binding.statusTitle.visibility = if (StringUtils.isNullOrBlank(data.status)) View.GONE else View.VISIBLE
        binding.statusValue.visibility = if (StringUtils.isNullOrBlank(data.status)) View.GONE else View.VISIBLE
        binding.requestedValue.text = data.createdAt
        binding.idValue.text = data.id
        binding.bugIdValue.text = data.bugId

        // A null or blank device title leaves the layout's existing text in place rather than
        // clearing it.
        if (!StringUtils.isNullOrBlank(data.deviceTitle)) {
            binding.devicesTitle.text = data.deviceTitle
        }

        bindDevices(data.devices)

        // The whole container is hidden when the task id is null or blank, even though the fields
        // above were already filled.
        binding.container.visibility = if (StringUtils.isNullOrBlank(data.id)) View.GONE else View.VISIBLE
    }

    private fun bindDevices(devices: List<BugReportedDevice>) {
        // With devices present, a new adapter and a vertical layout manager are set on every call;
        // with an empty list, the devices title and list are hidden instead.
        if (devices.isNotEmpty()) {
            val deviceAdapter = BugDeviceAdapter()
            deviceAdapter.submitList(devices)
            binding.devicesRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.devicesRecycler.adapter = deviceAdapter
        } else {
            binding.devicesTitle.visibility = View.GONE
            binding.devicesRecycler.visibility = View.GONE
        }
    }

    override fun onViewModelReady(viewModel: BaseViewModel) {
    }

    override fun createBinding(): ExternalBugFixConfirmationBinding {
        return ExternalBugFixConfirmationBinding.inflate(layoutInflater)
    }

    override fun setupContent(savedInstanceState: Bundle?, behavior: BottomSheetBehavior<*>?) {
        val data = arguments?.getParcelable<BugTaskInfoData>("key_bug_task_info_data")
            ?: BugTaskInfoData()
        val billingData = arguments?.getParcelable<TesterBillingData>("key_billing_data")
            ?: TesterBillingData()
        binding.billingDetailsView.setPayoutData(billingData)
        // The payout data is always passed to the view first; the view is then shown only when the
        // billing data reports that it is not empty.
        binding.billingDetailsView.visibility = if (!billingData.isNotEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        bindBugTaskInfo(data)
    }
}
