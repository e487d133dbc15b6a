/*
 * Shows a list of StatusProgressData. Each row holds a title, a three-column grid of the item's
 * activities and a progress view when the item has segments. setItems replaces the adapter's copy
 * and redraws all rows. Lifting a finger on a row sends the item's id and title to the optional
 * listener.
 */
package app.tester.ui

import app.ui.binding.ActivityDataWithProgressItemBinding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import model.StatusProgressData

class StatusAdapter(private val listener: ItemClickListener?) :
    RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {
    private val items = ArrayList<StatusProgressData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(statusProgressData: List<StatusProgressData>) {
        items.clear()
        if (!statusProgressData.isEmpty()) items.addAll(statusProgressData)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActivityDataWithProgressItemBinding.inflate(inflater, parent, false)
        return StatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val statusProgressData = items[position]
        // The listener is set again on each bind, so a recycled row reports the item bound to it
        // now, not the one it showed before.
        holder.itemView.setOnTouchListener(
            View.OnTouchListener { view: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_UP)
                    listener?.onItemClick(
                        statusProgressData.id,
                        statusProgressData.title
                    )
                // performClick runs for every touch event, and its result is returned as whether
                // the event was consumed.
                return@OnTouchListener view.performClick()
            })
        holder.bind(statusProgressData)
    }

    interface ItemClickListener {
        fun onItemClick(id: String, title: String)
    }

    inner class StatusViewHolder(private val binding: ActivityDataWithProgressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(statusProgressData: StatusProgressData) {
            binding.activityNameTv.text = statusProgressData.title
            binding.statusesRecyclerView.layoutManager =
                GridLayoutManager(itemView.context, 3)
            // A new ActivityListAdapter is built on each bind, so rows never share a nested
            // adapter.
            binding.statusesRecyclerView.adapter =
                ActivityListAdapter().apply {
                    setActivities(statusProgressData.activities)
                }
            // Layout and scroll calls on the nested grid are suppressed right after its data is
            // set.
            binding.statusesRecyclerView.suppressLayout(true);
            if (!statusProgressData.segments.isEmpty()) {
                binding.statusProgressView.apply {
                    setData(statusProgressData)
                    visibility = View.VISIBLE
                }
            } else {
                // GONE rather than INVISIBLE, so a row without segments keeps no space for the
                // progress view.
                binding.statusProgressView.visibility = View.GONE
            }
        }
    }
}
