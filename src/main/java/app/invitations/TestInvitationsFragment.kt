/*
 * Shows the tester's pending invitations in a RecyclerView fed by TesterInvitationViewModel.
 * Pull-to-refresh and the device-filter switch both reload through loadInvitations. Accepting or
 * rejecting, from a card button or a swipe, asks the ViewModel for a chooser of devices or reject
 * reasons, and the chosen option goes back to the ViewModel. The ViewModel then reports an
 * accepted, rejected or failed invitation id, so the adapter can drop or restore that card. The
 * fromSwipe flag carries state across that round trip: onAccept or onReject sets it, and
 * onOptionSelected reads it.
 */
package app.invitations

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ChooserDialogFragment
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.support.ErrorDialogs
import app.ui.binding.DeviceInvitationsBinding
import base.viewBinding
import explore.ExploreView
import io.test.android.R
import io.test.android.data.model.ChooserInfo
import io.test.android.data.model.ChooserOptionType
import io.test.android.data.model.MissingProfileData
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TesterInvitationData
import io.test.android.invitations.test.TestInvitationDetailsActivity

// The Explore tab's first page (written from ExploreFragment and the classes of app/invitations): the tester's pending
// test invitations, accepted (on a device the invitation permits) or rejected (with a reason) by the card's buttons or
// by a swipe; the switch keeps to the invitations for this device.
class TestInvitationsFragment :
    PermissionFragment<TesterInvitationViewModel>(R.layout.view_device_invitations, TesterInvitationViewModel::class, ViewModelOwner.SELF),
    InvitationsAdapter.InvitationListener,
    ChooserDialogFragment.ChooserListener {

    private val binding by viewBinding(DeviceInvitationsBinding::bind)
    private val viewModel get() = getViewModel()
    /**
     * Built with this fragment as its InvitationListener, so card taps and swipes arrive in
     * onAccept, onReject and onOpen below.
     */
    private val adapter = InvitationsAdapter(this)
    /**
     * Holds whether the pending accept or reject began with a swipe until the chooser answers.
     * Only one value is kept, so a second action before the answer overwrites it.
     */
    private var fromSwipe = false

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.invitationsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.invitationsRecycler.adapter = adapter
        // The swipe helper drives the same adapter, so a swipe reaches onAccept or onReject just
        // like a button press.
        ItemTouchHelper(SwipeActionCallback(adapter)).attachToRecyclerView(binding.invitationsRecycler)
        binding.swipeRefresh.setOnRefreshListener { loadInvitations() }
        // Each toggle reloads at once with the new checked state, because loadInvitations reads
        // isChecked on every call.
        binding.deviceFilter.setOnCheckedChangeListener { _, _ -> loadInvitations() }
        binding.emptyDevicesState.addDevicesButton.setOnClickListener {
            ErrorDialogs.openUrl(requireContext(), "https://portal.example/account/devices")
        }
        binding.emptyDevicesState.addLanguagesButton.setOnClickListener {
            (parentFragment as? ExploreView)?.onAddLanguageClicked()
        }
        // The first load runs only after all listeners are set, and it uses the switch's current
        // state.
        loadInvitations()
    }

    override fun bindViewModel(viewModel: TesterInvitationViewModel) {
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        viewModel.invitations.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TesterInvitationViewModel.InvitationsState.Success -> adapter.setInvitations(state.invitations)
                is TesterInvitationViewModel.InvitationsState.Empty -> {
                    adapter.setInvitations(emptyList())
                    showMissingProfile(state.missingProfileData)
                }
            }
            // A Success state shows the list and hides the empty view; an Empty state does the
            // reverse.
            binding.emptyStateView.isVisible = state is TesterInvitationViewModel.InvitationsState.Empty
            binding.invitationsRecycler.isVisible = state is TesterInvitationViewModel.InvitationsState.Success
        }
        viewModel.onboardingVisible.observe(viewLifecycleOwner) { binding.deviceFilter.isVisible = it }
        viewModel.devicesChooser.observe(viewLifecycleOwner) { chooserInfo ->
            chooserInfo.optionsTitle = R.string.header_invitation_select_device
            chooserInfo.actionText = R.string.label_will_test
            showChooser(chooserInfo)
        }
        viewModel.rejectReasonsChooser.observe(viewLifecycleOwner) { chooserInfo ->
            chooserInfo.optionsTitle = R.string.header_invitation_rejection_reason
            chooserInfo.actionText = R.string.label_will_not_test
            showChooser(chooserInfo)
        }
        // Accepted and rejected ids drop their card. A failed id goes to notifyInvitationRemoved
        // instead, the same call used when a chooser is dismissed.
        viewModel.acceptedInvitationId.observe(viewLifecycleOwner) { adapter.removeInvitation(it) }
        viewModel.rejectedInvitationId.observe(viewLifecycleOwner) { adapter.removeInvitation(it) }
        viewModel.failedInvitationId.observe(viewLifecycleOwner) { adapter.notifyInvitationRemoved(it) }
    }

    private fun loadInvitations() = viewModel.loadInvitations(binding.deviceFilter.isChecked)

    private fun showChooser(chooserInfo: ChooserInfo) =
        ChooserDialogFragment.newInstance(chooserInfo).show(childFragmentManager, "ChooserDialog")

    private fun showMissingProfile(missingProfileData: MissingProfileData) {
        val devices = binding.emptyDevicesState
        // The missing-profile block shows only when some profile data is missing, and each add
        // button shows only for its own incomplete part.
        devices.root.isVisible = missingProfileData.hasMissingData
        devices.addDevicesButton.isVisible = !missingProfileData.deviceInfoCompleted
        devices.addLanguagesButton.isVisible = !missingProfileData.languageInfoCompleted
        devices.statusMessage.setText(
            when {
                !missingProfileData.deviceInfoCompleted && !missingProfileData.languageInfoCompleted -> R.string.description_empty_devices_language_state
                !missingProfileData.languageInfoCompleted -> R.string.description_empty_language_state
                else -> R.string.description_empty_devices_state
            }
        )
    }

    override fun onAccept(invitation: TesterInvitationData, fromSwipe: Boolean) {
        this.fromSwipe = fromSwipe
        viewModel.loadDevices(invitation)
    }

    override fun onReject(invitation: TesterInvitationData, fromSwipe: Boolean) {
        this.fromSwipe = fromSwipe
        viewModel.loadRejectReasons(invitation)
    }

    override fun onOpen(invitationId: String, testCycleId: String, testCycleTitle: String, category: TestCycleCategory) {
        startActivity(TestInvitationDetailsActivity.createIntent(requireContext(), invitationId, testCycleId, testCycleTitle, category))
    }

    override fun onOptionSelected(chooserId: String?, optionId: String, optionType: ChooserOptionType) {
        // A null chooser id becomes an empty string. fromSwipe is whatever the last onAccept or
        // onReject stored.
        viewModel.onOptionSelected(chooserId.orEmpty(), optionId, optionType, fromSwipe)
    }

    // A swiped card that was neither accepted nor rejected comes back.
    override fun onChooserDismissed(chooserId: String) = adapter.notifyInvitationRemoved(chooserId)

    companion object {
        fun newInstance() = TestInvitationsFragment()
    }
}
