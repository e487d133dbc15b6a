/*
 * Lists test invitations in a RecyclerView. submitInvitations replaces the held list,
 * onCreateViewHolder inflates an item binding, and each holder's bind fills the nested test
 * details before calling bindCompanyLogo and bindProgress. A row tap sends the invitation's id,
 * test cycle id, title and category to the optional listener. The file-level extension properties
 * give the details binding's timer text and progress bar the names that the binding code uses.
 */
package ui.dashboard.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import app.support.TimeFormatter
import app.ui.binding.AcceptedTestItemBinding
import app.ui.getDrawableByName
import coil.load
import io.test.android.R
import io.test.android.data.model.TesterInvitationData

// CampaignTestBinding's names of the row's views
private val app.ui.binding.CampaignTestBinding.taskTimerTv get() = taskTimerText
/**
 * Reads through to progressBar; bindProgress uses this name for the remaining-time bar.
 */
private val app.ui.binding.CampaignTestBinding.remainingTimeProgress get() = progressBar

class InvitationAdapter(private val listener: TestInvitationListener?) :
    RecyclerView.Adapter<InvitationAdapter.InvitationViewHolder>() {

    private val invitations: MutableList<TesterInvitationData> = mutableListOf()

    fun submitInvitations(testInvitations: List<TesterInvitationData>) {
        invitations.clear()
        if (testInvitations.isNotEmpty())
            invitations.addAll(testInvitations)
        // Because the list is cleared before adding, an empty input empties it. All rows are
        // redrawn afterwards.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = invitations.size

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        val campaign = invitations[position]
        holder.bind(campaign)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AcceptedTestItemBinding.inflate(inflater, parent, false)
        return InvitationViewHolder(binding)
    }

    inner class InvitationViewHolder(private val binding: AcceptedTestItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is taken once from the root view and reused for colors and drawables on
         * every bind.
         */
        private val context = binding.root.context

        fun bind(invitation: TesterInvitationData) {
            binding.root.setOnClickListener {
                listener?.onInvitationClicked(
                    invitation.id,
                    invitation.testCycleId,
                    invitation.testTitle,
                    invitation.testCycle.category,
                )
            }
            // The task timer is hidden on every invitation row, whatever its data.
            binding.acceptedTestDetails.taskTimerTv.visibility = View.GONE
            binding.acceptedTestDetails.campaignTestText.visibility =
                if (invitation.campaignTest) View.VISIBLE else View.GONE
            binding.acceptedTestDetails.companyNameText.text = invitation.companyName
            // For example, test cycle id 42 and title "Login flow" give "#42: Login flow".
            val testTitle = "#" + invitation.testCycleId + ": " + invitation.testTitle
            binding.acceptedTestDetails.testTitleText.text = testTitle
            binding.acceptedTestDetails.subTitleText.text =
                TimeFormatter.formatCycleStatus(
                    invitation.testCycle.categoryLabel, invitation.testCycle.statusDate,
                    invitation.testCycle.status, true
                )

            bindCompanyLogo(invitation)
            bindProgress(invitation)
        }

        private fun bindCompanyLogo(data: TesterInvitationData) {
            with(data) {
                // With no logo URL, the test category icon is loaded by name and tinted gray.
                // Otherwise the tint is cleared first, since a recycled holder may still carry the
                // gray tint from an earlier row.
                if (companyLogo.isEmpty()) {
                    binding.acceptedTestDetails.companyLogo.imageTintList =
                        ColorStateList.valueOf(getColor(context, R.color.Gray))
                    binding.acceptedTestDetails.companyLogo.load(
                        context.getDrawableByName(data.testCategoryIconName),
                    )
                } else {
                    binding.acceptedTestDetails.companyLogo.imageTintList = null
                    binding.acceptedTestDetails.companyLogo.load(companyLogo)
                }
            }
        }

        private fun bindProgress(data: TesterInvitationData) {
            // Locked invitations hide the bar; all others show it tinted primary blue.
            if (data.isLocked) {
                binding.acceptedTestDetails.remainingTimeProgress.visibility =
                    View.GONE
            } else {
                binding.acceptedTestDetails.remainingTimeProgress.progressTintList =
                    ColorStateList.valueOf(getColor(context, R.color.colorPrimaryBlue))
                // progressRange yields a pair from the cycle's start and end. Its first value
                // becomes the bar's max and its second the current progress.
                TimeFormatter.progressRange(
                    data.testCycle.startAt, data.testCycle.endAt
                ).let { range ->
                    binding.acceptedTestDetails.remainingTimeProgress.max = range.first
                    binding.acceptedTestDetails.remainingTimeProgress.progress = range.second
                }
                binding.acceptedTestDetails.remainingTimeProgress.visibility =
                    View.VISIBLE
            }
        }
    }
}
