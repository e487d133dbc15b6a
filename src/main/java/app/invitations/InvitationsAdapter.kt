/*
 * Shows pending tester invitations in a RecyclerView and reports open, accept and reject actions
 * to an optional listener. The adapter keeps its own list, replaced wholesale by setInvitations
 * and shrunk by removeInvitation. Holders look up their invitation by current adapter position at
 * click time, and acceptAt/rejectAt let a swipe handler act on a row by position. Each bind sets
 * every view that depends on the invitation, because holders are reused across rows.
 */
package app.invitations

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.TimeFormatter
import app.ui.binding.TestInvitationBinding
import app.ui.getDrawableByName
import app.ui.setOnDebouncedClickListener
import coil.load
import io.test.android.R
import io.test.android.data.model.DevicesData
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TestCycleStatus
import io.test.android.data.model.TesterInvitationData

// The binding's names of the card's views and the holder's adapter position (obfuscated w())
private val TestInvitationBinding.invitationRootView get() = cardView
private val TestInvitationBinding.campaignTestTv get() = campaignTestText
private val TestInvitationBinding.userStoryTv get() = userStoryText
private val TestInvitationBinding.translationsEnabledTv get() = translationsEnabledText
private val TestInvitationBinding.acceptInvitation get() = acceptInvitationButton
private val TestInvitationBinding.rejectInvitation get() = rejectInvitationButton
/**
 * Returns bindingAdapterPosition, which is -1 (NO_POSITION) while the holder is not bound to a
 * position, so callers check for a negative value.
 */
internal fun RecyclerView.ViewHolder.w() = bindingAdapterPosition

/**
 * The listener may be null; rows still bind and swipes are still reported as handled, but no
 * action is delivered.
 */
class InvitationsAdapter(private val listener: InvitationListener?) :
    RecyclerView.Adapter<InvitationsAdapter.InvitationViewHolder>() {
    /**
     * Holds copies of the references passed to setInvitations, so later changes to the caller's
     * list do not reach the adapter without a new call.
     */
    private val invitations: MutableList<TesterInvitationData> =
        mutableListOf<TesterInvitationData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        val binding = TestInvitationBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
        return InvitationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) =
        holder.bind(invitations.get(position))

    override fun getItemCount(): Int = invitations.size

    /**
     * Removes only the first row whose id matches; an unknown id changes nothing and sends no
     * notification.
     */
    fun removeInvitation(invitationId: String) {
        val position = invitations.indexOfFirst { it.id == invitationId }
        if (position >= 0) {
            invitations.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The list is cleared before adding, so passing an empty list empties the adapter, and every
     * row is rebound by notifyDataSetChanged.
     */
    fun setInvitations(pendingInvitations: List<TesterInvitationData>) {
        this.invitations.clear()
        if (pendingInvitations.isNotEmpty())
            this.invitations.addAll(pendingInvitations)
        notifyDataSetChanged()
    }

    /**
     * Positions outside the list, such as -1, return false so the swipe callback can redraw the
     * row. The item is not removed here; the listener receives fromSwipe = true.
     */
    fun rejectAt(position: Int): Boolean = when (position) {
        in invitations.indices -> {
            listener?.onReject(invitations[position], true)
            true
        }
        else -> false
    }

    /**
     * Same contract as rejectAt, but it reports acceptance.
     */
    fun acceptAt(position: Int): Boolean = when (position) {
        in invitations.indices -> {
            listener?.onAccept(invitations[position], true)
            true
        }
        else -> false
    }

    /**
     * Rebinds the matching row in place without removing it from the list; an unknown id does
     * nothing.
     */
    fun notifyInvitationRemoved(invitationId: String) {
        val position = invitations.indexOfFirst { it.id == invitationId }
        if (position >= 0)
            notifyItemChanged(position)
    }

    interface InvitationListener {
        fun onAccept(invitation: TesterInvitationData, fromSwipe: Boolean)
        fun onReject(invitation: TesterInvitationData, fromSwipe: Boolean)
        fun onOpen(invitationId: String, testCycleId: String, testCycleTitle: String, category: TestCycleCategory)
    }

    /**
     * Inner class so click handlers can read the adapter's current list and listener.
     */
    inner class InvitationViewHolder(private val binding: TestInvitationBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val context = binding.root.context

        fun bind(invitation: TesterInvitationData) {
            // The position is read at click time, not at bind time, so the lookup follows the row
            // after insertions or removals above it; negative positions are ignored.
            binding.invitationRootView.setOnDebouncedClickListener {
                w().takeIf { it >= 0 }?.let {
                    val invitation = invitations[it]
                    listener?.onOpen(invitation.id, invitation.testCycle.id, invitation.testCycle.title, invitation.testCycle.category)
                }
            }
            binding.coverageText.text =
                TimeFormatter.formatCycleStatus(invitation.testCycle.categoryLabel, invitation.testCycle.statusDate, invitation.testCycleStatus, true)
            binding.pricingText.text = invitation.testCycle.testerPricing
            // Every non-running status hides the bar, so a reused holder that last showed a
            // running cycle does not keep its progress.
            when (invitation.testCycleStatus) {
                TestCycleStatus.RUNNING -> {
                    binding.remainingTimeProgress.progressTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.colorPrimaryBlue)
                    )
                    // Max is set before progress because ProgressBar clamps progress to the
                    // current max, which may still belong to a previously bound row.
                    val (total, progress) = TimeFormatter.progressRange(invitation.testCycle.startAt, invitation.testCycle.endAt)
                    binding.remainingTimeProgress.max = total
                    binding.remainingTimeProgress.progress = progress
                    binding.remainingTimeProgress.visibility = View.VISIBLE
                }
                else -> binding.remainingTimeProgress.visibility = View.GONE
            }
            // Each badge is set both ways, because a recycled holder keeps whatever visibility the
            // previous row left.
            binding.campaignTestTv.visibility =
                if (invitation.campaignTest) View.VISIBLE else View.GONE
            binding.companyNameText.text = invitation.testCycle.companyName
            binding.testNameText.text = invitation.testCycle.title
            binding.teamLeaderText.text = invitation.testCycle.teamLeaderName
            binding.bugCountText.text =
                context.getString(R.string.submitted_bugs_count, invitation.counters.bugs)
            binding.userStoryTv.visibility = if (invitation.testCycle.userStoriesAllowed) View.VISIBLE else View.GONE
            binding.translationsEnabledTv.visibility = if (invitation.testCycle.translationsEnabled) View.VISIBLE else View.GONE
            bindCompanyLogo(invitation.testCycle.logo, invitation.testCycle.categoryIconName)
            bindDevices(invitation.devices)
            // Button taps send fromSwipe = false, which separates them from swipes that go through
            // acceptAt and rejectAt.
            binding.acceptInvitation.setOnDebouncedClickListener {
                w().takeIf { it >= 0 }?.let {
                    listener?.onAccept(invitations[it], false)
                }
            }
            binding.rejectInvitation.setOnDebouncedClickListener {
                w().takeIf { it >= 0 }?.let {
                    listener?.onReject(invitations[it], false)
                }
            }
        }

        /**
         * More than one device gives a generic icon and label, one device gives a specific one,
         * and none clears both, so a recycled row never shows stale device data.
         */
        private fun bindDevices(devices: List<DevicesData>) {
            if (devices.size > 1) {
                binding.deviceIcon.setImageResource(R.drawable.ic_devices_xl)
                binding.deviceNameText.setText(R.string.multiple_devices_available)
            } else if (devices.isNotEmpty()) {
                val device = devices[0]
                // The drawable name is built from the two keys, for example keys "phone" and
                // "android" give "ic_devices_phone_android".
                binding.deviceIcon.setImageDrawable(
                    context.getDrawableByName("ic_devices_${device.requirement.category.key}_${device.requirement.operatingSystem.key}")
                )
                // Blank parts are skipped together with their separators, for example "Phone",
                // "Android", "12" gives "Phone - Android 12 and higher", and a blank category
                // gives "Android 12 and higher".
                val builder = StringBuilder()
                with(device.requirement.category.name) { if (isNotBlank()) builder.append(this).append(" - ") }
                with(device.requirement.operatingSystem.name) { if (isNotBlank()) builder.append(this).append(" ") }
                with(device.requirement.minOperatingSystem.name) { if (isNotBlank()) builder.append(this).append(" and higher") }
                binding.deviceNameText.text = builder.toString()
            } else {
                binding.deviceIcon.setImageDrawable(null)
                binding.deviceNameText.text = ""
            }
        }

        private fun bindCompanyLogo(logoUrl: String?, iconName: String) {
            // A null or empty URL falls back to the named icon with a gray tint.
            if (logoUrl?.isNotEmpty() == true) {
                // The tint is cleared because a recycled view may still carry the gray fallback
                // tint, which would otherwise color the remote logo.
                binding.companyLogo.imageTintList = null
                binding.companyLogo.load(logoUrl)
            } else {
                binding.companyLogo.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.Gray)
                )
                binding.companyLogo.load(context.getDrawableByName(iconName))
            }
        }
    }
}
