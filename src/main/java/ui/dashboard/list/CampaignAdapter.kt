/*
 * Feeds campaign rows to a RecyclerView. submitCampaigns replaces the held list and redraws,
 * onCreateViewHolder inflates an item binding, and onBindViewHolder hands the campaign at a
 * position to its holder. Each holder fills in the title, the description converted from HTML, the
 * logo and a status tint. Taps on the details button go to the optional listener, and do nothing
 * when it is null.
 */
package ui.dashboard.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActiveCampaignItemBinding
import app.ui.htmlToSpanned
import coil.load
import io.test.android.R
import io.test.android.data.model.TesterCampaignData

class CampaignAdapter(private val listener: CampaignClickListener?) :
    RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder>() {

    /**
     * The adapter's own copy of the rows. getItemCount and onBindViewHolder both read it, and it
     * changes only through submitCampaigns.
     */
    private val campaigns: MutableList<TesterCampaignData> = mutableListOf()

    fun submitCampaigns(activeCampaigns: List<TesterCampaignData>) {
        campaigns.clear()
        if (activeCampaigns.isNotEmpty())
            campaigns.addAll(activeCampaigns)
        // Every row is redrawn because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = campaigns.size

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val campaign = campaigns[position]
        holder.bind(campaign)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActiveCampaignItemBinding.inflate(inflater, parent, false)
        return CampaignViewHolder(binding)
    }

    inner class CampaignViewHolder(private val binding: ActiveCampaignItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(campaign: TesterCampaignData) {
            binding.actionViewDetailsBtn.setOnClickListener {
                listener?.onCampaignClicked(campaign.id, campaign.name)
            }
            // Pending is tested first, so a campaign that is both pending and active gets gray;
            // one that is neither pending nor active gets orange.
            val bgColor = if (campaign.isPending) {
                R.color.Gray_darker
            } else if (campaign.isActive) {
                R.color.Blue_dark
            } else {
                R.color.Orange
            }
            binding.root.backgroundTintList = ColorStateList.valueOf(
                getColor(binding.root.context, bgColor)
            )
            binding.companyLogo.load(campaign.logoUrl)
            binding.companyLogo.clipToOutline = true
            binding.campaignTitleTv.text = campaign.name
            binding.descriptionTv.text = campaign.description.htmlToSpanned()
        }
    }
}
