/*
 * Shows the tester profile screen from the view model's loading and profile LiveData. setupViews
 * wires the click and refresh listeners and the three lists, then asks for the first load. Every
 * profile emission then goes through bindProfile, which fills the text, shows or hides each
 * section and feeds the achievements, badges and perks adapters. Clicks either navigate through
 * the nav controller or start activities. The device registration screen reports back through
 * request code 1001, which reloads the profile and passes a message resource id to the host
 * activity's Listener that onAttach picks up.
 */
package app.profile

import adapters.AchievementsAdapter
import adapters.PerksAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.PermissionFragment as BaseFragment
import base.viewBinding
import coil.load
import app.ui.loadImage
import app.ui.setupRecyclerView as setup
import io.test.android.R
import io.test.android.data.model.DevicesData
import io.test.android.data.model.ProfileAchievementData
import io.test.android.data.model.TesterBadgeData
import app.ui.binding.ProfileBinding as FragmentProfileBinding
import io.test.android.deviceregistration.RegisterDeviceActivity
import io.test.android.login.LandingActivity
import io.test.android.login.ui.me.badges.BadgesAdapter
import io.test.android.profile.billing.TesterBillingDetailsActivity

/**
 * Implements the badge and achievement click callbacks so the adapters built below can call back
 * into this fragment.
 */
class ProfileFragment :
    BaseFragment<ProfileViewModel>(R.layout.fragment_profile, ProfileViewModel::class),
    BadgesAdapter.OnBadgeClickListener, AchievementsAdapter.OnAchievementClickListener {

    companion object {

        /**
         * Returns a new fragment with no arguments; nothing here reads fragment arguments.
         */
        fun newInstance(): ProfileFragment = ProfileFragment()

    }

    /**
     * The host activity implements this to get a message resource id after device registration
     * ends with RESULT_OK.
     */
    interface Listener {  // LandingActivity's name and method for it
        fun onMessageResourceReceived(resourceId: Int)
    }

    /**
     * Stays null when the host does not implement Listener, and every call goes through ?., so the
     * message is then dropped.
     */
    private var listener: Listener? = null
    private val binding by viewBinding(FragmentProfileBinding::bind)
    /**
     * Calls getViewModel on each access instead of keeping a reference.
     */
    private val viewModel get() = getViewModel()
    // the binding's names of the profile layout's views
    private val FragmentProfileBinding.swipeRefresh get() = swipeRefreshLayout
    private val FragmentProfileBinding.registerDeviceButton get() = connectCurrentDeviceButton
    private val FragmentProfileBinding.achievementsRv get() = achievementsRecyclerView
    private val FragmentProfileBinding.badgesRv get() = badgesRecyclerView
    private val FragmentProfileBinding.perksRv get() = perksRecyclerView
    private val FragmentProfileBinding.screenNameTv get() = userNameText
    private val FragmentProfileBinding.membershipStatusTv get() = membershipStatusText
    private val FragmentProfileBinding.bioTv get() = testerBioText
    private val FragmentProfileBinding.editProfileButton get() = editProfileIcon
    private val FragmentProfileBinding.levelTitleTv get() = levelNameText
    private val FragmentProfileBinding.levelDescriptionTv get() = levelDescriptionText
    private val FragmentProfileBinding.billingAmountTv get() = billingAmountText
    private val FragmentProfileBinding.billingStatusTv get() = billingStatusText
    private val FragmentProfileBinding.community get() = communityText
    private val FragmentProfileBinding.achievementsHeaderTv get() = achievementsHeaderText
    private val FragmentProfileBinding.perksHeaderTv get() = perksHeaderText
    private val FragmentProfileBinding.showAllBadgesLabel get() = showAllBadgesText
    private val FragmentProfileBinding.connectedDeviceView get() = deviceItemView
    private val FragmentProfileBinding.changeDeviceButton get() = editDeviceButton
    /**
     * These adapters belong to the fragment instance, not the view, so the same adapters are
     * attached again when the view is rebuilt.
     */
    private val badgesAdapter = BadgesAdapter(this)
    private val achievementsAdapter = AchievementsAdapter(this)
    private val perksAdapter = PerksAdapter()

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
     * rebuilt view does not add duplicate observers.
     */
    override fun bindViewModel(viewModel: ProfileViewModel) {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }
        viewModel.profile.observe(viewLifecycleOwner) {
            bindProfile(it)
        }
    }

    /**
     * The lists get their adapters before refreshProfile starts the load, so a profile that
     * arrives later always finds adapters attached.
     */
    override fun setupViews(bundle: Bundle?) {
        binding.swipeRefresh.setOnRefreshListener {
            refreshProfile()
        }
        binding.inviteContainer.setOnClickListener { navigateToInvite(it) }
        binding.helpAndSupportContainer.setOnClickListener { openSupport(it) }
        binding.registerDeviceButton.setOnClickListener { registerDevice(it) }

        binding.achievementsRv.setup(requireContext(), achievementsAdapter)
        // Three grid columns match the take(3) in showBadges, so the preview is at most one row.
        binding.badgesRv.setup(requireContext(), badgesAdapter, layoutManager = GridLayoutManager(requireContext(), 3))
        binding.perksRv.setup(requireContext(), perksAdapter)

        // Runs on each view creation, so the screen is tracked again whenever the view is rebuilt.
        viewModel.trackScreen("screen_me")
        refreshProfile()
    }

    /**
     * Rebuilds the whole screen from one state. Setting the click listeners again on each emission
     * simply replaces the previous ones.
     */
    private fun bindProfile(state: ProfileState) {
        val me = state.me
        binding.userAvatar.loadImage(me.avatar)
        binding.screenNameTv.text = me.screenName
        binding.membershipStatusTv.text = me.membershipStatus
        binding.bioTv.text = me.bio
        binding.editProfileButton.setOnClickListener(::navigateToEditProfile)
        binding.levelIcon.load(me.level.iconUrl)
        binding.levelTitleTv.text = me.level.title
        binding.levelDescriptionTv.text = me.level.description
        binding.levelContainer.setOnClickListener(::navigateToLevels)
        // A blank title, such as "  ", hides the whole level row.
        binding.levelContainer.isVisible = !me.level.title.isBlank()
        // The user info block is only made visible once a profile has arrived.
        binding.userInfoContainer.isVisible = true
        binding.billingAmountTv.text = me.billingAmount
        binding.billingStatusTv.text = me.billingStatus
        binding.billingContainer.setOnClickListener(::openBillingDetails)
        // Both conditions must hold: showBilling true with an amount of "" still hides the billing
        // row.
        binding.billingContainer.isVisible = state.showBilling && !me.billingAmount.isBlank()

        bindDevices(state.devices)

        val showInvite = state.showInvite
        // Read from the view model instead of the state, so a change there only shows after the
        // next profile emission.
        val showHelpAndSupport = viewModel.isHelpAndSupportVisible

        binding.inviteContainer.isVisible = showInvite
        binding.helpAndSupportContainer.isVisible = showHelpAndSupport
        // The community heading shows if either entry shows; with both false it is hidden too.
        binding.community.isVisible = showInvite || showHelpAndSupport
        achievementsAdapter.setData(me.achievements)
        binding.achievementsHeaderTv.isVisible = me.achievements.isNotEmpty()
        showBadges(me.badges, me.badgeCount)

        perksAdapter.setData(me.perks)
        binding.perksHeaderTv.isVisible = me.perks.isNotEmpty()
    }

    /**
     * Example: 5 badges and a badgeCount of 12 give a label built with 12, the label shown, the
     * first 3 badges in the grid, and a click that passes all 5 badges plus 12. With exactly 3
     * badges the label is hidden.
     */
    private fun showBadges(badges: List<TesterBadgeData>, badgeCount: Int) {
        binding.showAllBadgesLabel.text = getString(R.string.show_all_accepted_tests, badgeCount)
        binding.showAllBadgesLabel.isVisible = badges.size > 3
        badgesAdapter.setBadges(badges.take(3))
        binding.showAllBadgesLabel.setOnClickListener { navigateToBadges(it, badges, badgeCount) }

        // An empty list hides the whole container, even though the label text is already set.
        binding.badgesContainer.isVisible = badges.isNotEmpty()
    }

    private fun navigateToEditProfile(view: View) {
        findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment)
    }

    private fun navigateToLevels(view: View) {
        findNavController().navigate(R.id.action_meFragment_to_levelsFragment)
    }

    private fun openBillingDetails(view: View) {
        startActivity(TesterBillingDetailsActivity.createIntent(requireContext()))
    }

    /**
     * Passes the full badge list, not the three shown, together with the grantee id and the total
     * count.
     */
    private fun navigateToBadges(
        view: View,
        badges: List<TesterBadgeData>,
        badgeCount: Int
    ) {
        findNavController().navigate(
            R.id.action_meFragment_to_badgesFragment,
            bundleOf(
                "key_grantee_id" to viewModel.granteeId,
                "key_badge_list" to badges,
                "key_badge_count" to badgeCount,
            )
        )
    }

    private fun bindDevices(devices: DevicesData) {
        // Example: a requirementId of "" shows the registration card; "abc" shows the connected
        // card and binds the device view.
        val showDeviceRequirement = devices.requirementId.isBlank()
        binding.deviceRegistrationCard.isVisible = showDeviceRequirement
        binding.connectedDeviceCard.isVisible = !showDeviceRequirement

        if (!showDeviceRequirement) {
            binding.connectedDeviceView.bind(devices, true)
            binding.changeDeviceButton.setOnClickListener { openDeviceRegistration(devices, it) }
        }
    }

    /**
     * Does nothing if the fragment has no activity. It uses the same request code as
     * registerDevice, so both results go through the same branch of onActivityResult.
     */
    private fun openDeviceRegistration(devices: DevicesData, view: View) {
        activity?.let { activity ->
            startActivityForResult(
                RegisterDeviceActivity.createIntent(activity, devices),
                1001
            )
        }
    }

    private fun refreshProfile() {
        viewModel.loadProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1001 -> {
                refreshProfile()
                // The profile reloads whatever the result code. A missing or wrongly typed extra
                // falls back to NONE, and the listener only hears about it on RESULT_OK.
                val deviceRegistrationState =
                    (data?.getSerializableExtra("key_device_registration_state") as? LandingActivity.DeviceRegistrationState)
                        ?: LandingActivity.DeviceRegistrationState.NONE
                if (resultCode == Activity.RESULT_OK) {
                    // notify parent about device registration state
                    listener?.onMessageResourceReceived(deviceRegistrationState.messageResId)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Tells the view model first, then opens registration without existing device data, unlike
     * openDeviceRegistration.
     */
    private fun registerDevice(view: View) {
        viewModel.onRegisterDeviceClicked()
        activity?.let { activity ->
            startActivityForResult(
                RegisterDeviceActivity.createIntent(activity),
                1001
            )
        }
    }

    /**
     * Only informs the view model; no navigation starts here.
     */
    private fun openSupport(view: View) {
        viewModel.onSupportClicked()
    }

    private fun navigateToInvite(view: View) {
        viewModel.onInviteClicked()
        findNavController().navigate(R.id.action_meFragment_to_inviteFragment)

    }

    /**
     * Called by BadgesAdapter. It opens the detail screen with the badge id, the badge name and
     * the grantee id.
     */
    override fun onBadgeClick(badge: TesterBadgeData) {
        findNavController().navigate(
            R.id.action_meFragment_to_badgeDetailFragment,
            bundleOf(
                "key_badge_id" to badge.id,
                "key_grantee_id" to viewModel.granteeId,
                "key_badge_title" to badge.name,
            )
        )
    }

    /**
     * Shows the achievement's title and description in a dialog instead of navigating.
     */
    override fun onAchievementClick(achievement: ProfileAchievementData) {
        showContentDialog(titleText = achievement.title, messageText = achievement.description)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null for hosts that do not implement Listener instead of
        // throwing.
        listener = context as? Listener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment no longer holds the activity after
        // detaching.
        listener = null
        super.onDetach()
    }

}
