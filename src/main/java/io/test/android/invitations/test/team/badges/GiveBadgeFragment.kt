/*
 * Lets the user pick one badge for a tester, type a comment and send it, then finishes the
 * activity with a result message. setupViews reads the profile and badges from the arguments,
 * fills the grid with the first item preselected, and shows the empty view, a single-badge button
 * or the grid. Selection is held in two places: selectedIndex drives the leave confirmation, while
 * the adapter's selectedId decides what is sent. The back press and the toolbar cancel both go
 * through requestClose. The view model's sentBadge stream drives onBadgeSent.
 */
package io.test.android.invitations.test.team.badges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.PermissionFragment
import base.viewBinding
import coil.load
import app.ui.binding.SendBadgeBinding as FragmentGiveBadgeBinding
import app.ui.dpToPx
import app.ui.hideKeyboard
import app.ui.loadImage
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.SingleSelectionData
import io.test.android.data.model.TesterBadgeData
import io.test.android.data.model.TesterProfileShortData
import org.koin.core.parameter.parametersOf
import selection.SingleSelectionAdapter
import viewmodel.SendBadgeViewModel

class GiveBadgeFragment : PermissionFragment<SendBadgeViewModel>(R.layout.fragment_give_badge, SendBadgeViewModel::class), SingleSelectionAdapter.Listener {

    companion object FragmentFactory {
        const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"
        const val KEY_TESTER_INFO: String = "key_tester_info"
        const val KEY_BADGES = "key_badges_list"
        const val TAG = "GiveBadgeFragment"

        fun newInstance(args: Bundle): GiveBadgeFragment {
            return GiveBadgeFragment().apply {
                arguments = args
            }
        }
    }

    private val binding by viewBinding { FragmentGiveBadgeBinding.bind(it) }
    private val FragmentGiveBadgeBinding.title get() = toolBar.toolbarTitleTv  // the binding's names
    private val FragmentGiveBadgeBinding.backButton get() = toolBar.toolbarCancelTv
    private val viewModel get() = getViewModel()
    /**
     * The test cycle id is handed to the view model as its injection parameter, or an empty string
     * when the argument is missing.
     */
    override fun getDependencyFactory() = parametersOf(arguments?.getString(KEY_TEST_CYCLE_ID) ?: "")

    /**
     * The callback is enabled from creation. It is added in onAttach and removed in onDetach, so
     * it only catches back presses while attached.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requestClose()
        }
    }

    private val adapter = SingleSelectionAdapter()
    private var testerProfile: TesterProfileShortData = TesterProfileShortData()
    private var badges: List<TesterBadgeData> = emptyList()
    /**
     * -1 means no pick, and 0 is the first badge. requestClose treats any value above 0 as a
     * change worth confirming.
     */
    private var selectedIndex: Int = -1

    override fun bindViewModel(viewModel: SendBadgeViewModel) {
        observeSentBadge(viewModel)
    }

    private fun observeSentBadge(viewModel: SendBadgeViewModel) {
        viewModel.sentBadge().observe(viewLifecycleOwner) { onBadgeSent(it) }
    }

    /**
     * Updates the preview image and the index used by requestClose. The id actually sent is taken
     * from the adapter in onSendClick.
     */
    override fun onItemSelected(item: SingleSelectionData) {
        val currentBadge = badges.find { it.id == item.id } ?: TesterBadgeData()
        showBadgeImage(currentBadge)
        selectedIndex = badges.indexOf(currentBadge)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun onDetach() {
        super.onDetach()
        backCallback.remove()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Missing arguments give a default profile and an empty list, which leads to the empty
        // state below.
        testerProfile = arguments?.getParcelable(KEY_TESTER_INFO) ?: TesterProfileShortData()
        badges = arguments?.getParcelableArrayList(KEY_BADGES) ?: emptyList()


        binding.title.setText(R.string.label_give_a_badge)
        binding.backButton.setOnClickListener(::onCloseClick)

        binding.badgeReceiverNameTv.text = testerProfile.screenName
        binding.badgeReceiverImage.loadImage(testerProfile.avatarUrl, R.drawable.ic_profile)

        binding.emptyView.emptyStateTitleTv.setText(R.string.header_empty_state_no_badges_available)
        binding.emptyView.emptyStateMessageTv.setText(R.string.message_empty_state_no_badges_available)

        adapter.setListener(this)
        binding.badgeTypesRv.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.badgeTypesRv.adapter = adapter

        val items = badges.map { SingleSelectionData(it) }
        // The first badge is marked selected, so sending without touching the grid still has a
        // badge to send.
        items.firstOrNull()?.apply {
            selected = true
            selectedIndex = 0
        }
        adapter.submit(items)
        showBadgeImage(badges.firstOrNull())

        with(binding.messageInputText) {
            setMinHeight(requireContext().dpToPx(110))
            setHint(R.string.hint_send_badge_comment)
        }

        binding.sendBadgeBtn.setOnClickListener(::onSendClick)

        val isBadgesEmpty = badges.isEmpty()

        binding.willReceiveBadgeLabel.setText(
                if (!isBadgesEmpty) R.string.label_will_receive_a_badge
                else R.string.label_already_received_badges
        )
        binding.badgesContent.isVisible = !isBadgesEmpty
        binding.sendBadgeBtn.isVisible = !isBadgesEmpty
        binding.emptyView.root.isVisible = isBadgesEmpty
        // Both are hidden first and the when below reveals one: a size of 1 shows the button,
        // above 1 shows the grid, and 0 leaves both hidden behind the empty view.
        binding.badgeTypesRv.isVisible = false
        binding.singleBadgeContainer.isVisible = false

        when {
            badges.size == 1 -> {
                binding.singleBadgeBtn.text = badges[0].name
                binding.singleBadgeContainer.isVisible = true
            }
            badges.size > 1 -> {
                binding.badgeTypesRv.isVisible = true
            }
        }
    }

    private fun showBadgeImage(badgeData: TesterBadgeData?) {
        // A null or blank URL leaves the previous image in place rather than clearing it.
        if (!badgeData?.imageUrl.isNullOrBlank()) {
            binding.badgeImage.load(badgeData?.imageUrl)
        }
    }

    private fun onCloseClick(view: View) {
        requestClose()
    }

    private fun onSendClick(view: View) {

        val message = binding.messageInputText.getText()
        // A blank comment only flags the input. Nothing is sent.
        if (message.isBlank()) {
            binding.messageInputText.showError(true)
        } else {
            // With exactly one badge the grid is hidden, so that badge is taken directly.
            // Otherwise the adapter's selected id is matched, and no match means no send.
            val selectedBadge = when {
                badges.size != 1 -> badges.find { it.id == adapter.selectedId }
                else -> badges.firstOrNull()
            }
            if (selectedBadge != null) {
                viewModel.sendBadge(testerProfile.id, selectedBadge.id, message)
            }
        }
    }

    private fun closeScreen() {
        // The keyboard is hidden before finishing so it does not linger over the previous screen.
        binding.root.hideKeyboard()
        activity?.finish()
    }

    private fun requestClose() {
        // Ask before leaving once a comment was typed or a badge other than the first was picked
        val needConfirmation = badges.isNotEmpty() && (!binding.messageInputText.getText().isBlank() || selectedIndex > 0)
        // With no badges nothing can be sent, so the screen closes without asking even if text was
        // typed.
        if (needConfirmation) {
            showContentDialog(
                    titleRes = R.string.title_dialog_leave_page_editing,
                    messageRes = R.string.message_dialog_leave_page_editing,
                    positiveTextRes = R.string.action_leave_page,
                    negativeTextRes = R.string.action_stay,
                    contentType = ContentDialogType.CONFIRMATION,
                    primaryAction = { closeScreen() }
            )
        } else {
            closeScreen()
        }
    }

    private fun onBadgeSent(successful: Boolean) {
        // A failed send leaves the screen open with the input intact.
        if (successful) {
            val badgeSentMessage = getString(R.string.note_badge_sent_to_tester, testerProfile.screenName)
            // The caller receives the confirmation text under "key_sent_badge_message", with the
            // tester's screen name filled in.
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("key_sent_badge_message", badgeSentMessage))
            closeScreen()
        }
    }

}
