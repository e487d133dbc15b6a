/*
 * RecyclerView adapter that keeps its own list of badges. setBadges replaces the contents and
 * redraws every row. Each row shows the badge image, count, date and name, and forwards taps to an
 * optional listener.
 */
package io.test.android.login.ui.me.badges

import coil.load

import app.ui.binding.BadgesItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.test.android.data.model.TesterBadgeData

/**
 * Badges adapter
 */
class BadgesAdapter(private val listener: OnBadgeClickListener?) : RecyclerView.Adapter<BadgesAdapter.BadgeViewHolder>() {
    private val badges: MutableList<TesterBadgeData> = mutableListOf()

    override fun getItemCount(): Int = badges.size

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * change the adapter's size. notifyDataSetChanged rebinds every visible row.
     */
    fun setBadges(badges: List<TesterBadgeData>) {
        this.badges.clear()
        this.badges.addAll(badges)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(badges[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = BadgesItemBinding.inflate(inflater, parent, false)
            return BadgeViewHolder(binding)
    }

    inner class BadgeViewHolder(private val binding: BadgesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(badge: TesterBadgeData) {
            binding.imageView.load(badge.imageUrl)
            binding.countText.text = badge.count.toString()
            // The count shows only above one. For example, a count of 1 hides the label, while 3
            // shows "3".
            binding.countText.visibility = if (badge.count > 1) View.VISIBLE else View.GONE
            binding.dateText.text = badge.dateCreated
            binding.labelText.text = badge.name
            // The click handler is replaced on every bind, so a recycled holder reports the badge
            // it currently shows. A null listener means taps are ignored.
            binding.root.setOnClickListener {
                listener?.onBadgeClick(badge)
            }
        }
    }

    /**
     * Interface to handle clicks on badge
     */
    interface OnBadgeClickListener {
        fun onBadgeClick(badge: TesterBadgeData)
    }
}
