/*
 * Shows a list of TesterActivityData in a RecyclerView. setActivities replaces the adapter's own
 * copy of the list and redraws every row, and each bound row shows the item's name, formatted
 * total and colour.
 */
package app.tester.ui

import app.ui.formatTotal
import app.ui.binding.ActivityDataItemBinding

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.test.android.data.model.TesterActivityData

class ActivityListAdapter : RecyclerView.Adapter<ActivityListAdapter.ActivityViewHolder>() {
    private val activities = ArrayList<TesterActivityData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setActivities(activities: List<TesterActivityData>) {
        this.activities.clear()
        // The caller's items are copied in, so later changes to that list don't show until
        // setActivities is called again; an empty list leaves the adapter empty.
        if (!activities.isEmpty()) this.activities.addAll(activities)
        notifyDataSetChanged()
    }

    override fun getItemCount() = activities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActivityDataItemBinding.inflate(inflater, parent, false)
        return ActivityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) =
        holder.bind(activities[position])

    inner class ActivityViewHolder(private val binding: ActivityDataItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(activityData: TesterActivityData) {
            binding.run {
                activityNameTv.text = activityData.nameWithColon
                activityCountTv.text = activityData.totalCount.formatTotal()
                // A single-colour state list tints the pipe with the same colour in every view
                // state.
                pipe.backgroundTintList = ColorStateList.valueOf(activityData.activityColor)
            }
        }
    }
}
