/*
 * Holds a private copy of the perks, which setData replaces completely before redrawing all rows.
 * Each row loads the perk icon with Coil and shows the title and description. The learn-more link
 * appears only for a non-blank academyUrl and opens it with an ACTION_VIEW intent from the clicked
 * view's context.
 */
package adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfilePerkBinding
import coil.load
import io.test.android.data.model.ProfilePerkData

// ProfileFragment's perks list; "learn more" opens the perk's academy page.
class PerksAdapter : RecyclerView.Adapter<PerksAdapter.ViewHolder>() {
    private val perks = mutableListOf<ProfilePerkData>()

    fun setData(perks: List<ProfilePerkData>) {
        this.perks.clear()
        this.perks.addAll(perks)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = perks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ProfilePerkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(perks[position])

    class ViewHolder(private val binding: ProfilePerkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(perk: ProfilePerkData) {
            binding.perkIcon.load(perk.iconUrl)
            binding.perkTitle.text = perk.title
            binding.perkDescription.text = perk.description
            binding.learnMore.isVisible = perk.academyUrl.isNotBlank()
            // The listener is attached even when the link is hidden, but a hidden view receives no
            // taps, so a blank URL is never parsed.
            binding.learnMore.setOnClickListener { it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(perk.academyUrl))) }
        }
    }
}
