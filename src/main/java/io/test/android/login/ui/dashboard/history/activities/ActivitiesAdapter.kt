/*
 * Shows a mixed list of tester activities, with a separate row layout for bug reports. The adapter
 * keeps its own list, which setActivities replaces in full before redrawing every row.
 * getItemViewType marks bug items as type 2 and all other items as type 1. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder calls the holder's bind and sends clicks to
 * the optional listener.
 */
package io.test.android.login.ui.dashboard.history.activities

import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityItemViewTestBinding
import app.ui.binding.BugItemBinding
import coil.load
import io.test.android.R
import io.test.android.data.model.ActivityBugData
import io.test.android.data.model.ActivitySessionReportData
import io.test.android.data.model.ActivityTestData
import io.test.android.data.model.TesterActivityItemDataType
import io.test.android.severityStyle
import app.support.TimeFormatter
import app.ui.dpToPx
import app.ui.getDrawableByName
import app.ui.loadImage

/**
Adapter for creating and managing [ActivityViewHolder]s.
 */
class ActivitiesAdapter(private val listener: OnActivityClickListener?) :
    RecyclerView.Adapter<ActivitiesAdapter.ActivityViewHolder>() {

    /**
     * The shared abstract bind lets onBindViewHolder fill either row type without knowing which
     * layout it holds.
     */
    abstract inner class ActivityViewHolder(activityItemView: View) :
        RecyclerView.ViewHolder(activityItemView) {
        abstract fun bind(activity: TesterActivityItemDataType)
    }
    
    /**
     * A [RecyclerView.ViewHolder] that displays a regular (non-bug) activity item.
     */
    inner class ActivityItemViewHolder(private val binding: ActivityItemViewTestBinding) :
        ActivityViewHolder(binding.root) {

        /**
         * Both dp sizes are turned into pixels once per holder, using that holder's context.
         */
        private val context = binding.root.context
        private val smallIconSize = (context.dpToPx(24))
        private val largeIconSize = (context.dpToPx(52))

        /**
         * Binds views with the given data.
         */
        override fun bind(activity: TesterActivityItemDataType) {
            bindIcon(activity)
            binding.creationDateText.text = activity.activityCreationDate
            binding.companyNameText.text = activity.activityHeader
            binding.titleText.text = activity.activityName
            binding.subTitleText.text = activity.activitySubTitle
        }

        /**
         * Test and session-report items get a 52dp logo, taken from the URL or from a gray-tinted
         * local icon when the URL is blank. Every other item gets a 24dp untinted local icon. For
         * example, an ActivityTestData with a blank URL loads the gray-tinted drawable named by
         * activityIconId.
         */
        private fun bindIcon(activity: TesterActivityItemDataType) {
            val logoUrl = activity.activityIconUrl
            val iconName = activity.activityIconId
            when (activity) {
                is ActivityTestData, is ActivitySessionReportData -> {
                    // Holders are recycled, so each branch sets width, height and tint again;
                    // otherwise values from the previously bound item would stay.
                    binding.companyLogo.layoutParams.width = largeIconSize
                    binding.companyLogo.layoutParams.height = largeIconSize
                    if (logoUrl.isBlank()) {
                        // No logo available: show the tinted local icon instead
                        binding.companyLogo.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.Gray))
                        val drawable = context.getDrawableByName(iconName)
                        binding.companyLogo.load(drawable)
                    } else {
                        // Clears the gray tint a recycled holder may still carry from the
                        // fallback-icon case.
                        binding.companyLogo.imageTintList = null
                        binding.companyLogo.load(logoUrl)
                    }
                }

                else -> {
                    binding.companyLogo.layoutParams.width = smallIconSize
                    binding.companyLogo.layoutParams.height = smallIconSize
                    binding.companyLogo.imageTintList = null
                    binding.companyLogo.setImageDrawable(context.getDrawableByName(iconName))
                }
            }
        }
    }
    
    inner class BugViewHolder(private val binding: BugItemBinding) : ActivityViewHolder(binding.root) {

        private fun bindBugData(data: ActivityBugData) {
            // severityStyle returns a name and a color string. Color.parseColor throws
            // IllegalArgumentException if the string cannot be parsed. The name picks the drawable
            // "ic_" plus name.
            val ( name, color) = severityStyle(data.activityIconId)
            binding.bugTypeIcon.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            binding.bugTypeIcon.setImageDrawable(binding.root.context.getDrawableByName("ic_${name}"))
        }

        override fun bind(activity: TesterActivityItemDataType) {

            // Only ActivityBugData reaches this holder, because getItemViewType sends just those
            // items to type 2. For any other item, the safe cast makes bind leave the views
            // unchanged.
            val activityBug = activity as? ActivityBugData
            activityBug?.let { data ->
                bindBugData(data)
                binding.bugId.text = "#${data.id}"
                binding.statusTitle.text = data.statusText
                binding.bugTitle.text = data.title
                binding.description.text = data.featureTitle
                // createdAt is parsed to milliseconds and then shown as a relative "time ago"
                // text.
                binding.timeTitle.text = data.createdAt
                    .let { date ->
                        TimeFormatter
                            .parseToMillis(date)
                            .let { ms -> TimeFormatter.formatTimeAgo(ms, binding.root.context) }
                    }
                // The time and the reproduction badge always have opposite visibility. When
                // reproduction is available, the time is hidden and the badge shown. INVISIBLE
                // keeps the hidden view's space in the layout.
                binding.timeTitle.visibility = if (data.availableForReproduction) View.INVISIBLE else View.VISIBLE
                binding.userAvatar.loadImage(data.authorAvatarUrl)
                binding.userName.text = data.authorName
                binding.reproductionAvailable.visibility = if (!data.availableForReproduction) View.INVISIBLE else View.VISIBLE
            }
        }
    }
    
    /**
     * The adapter owns this list, and only setActivities changes it. The caller's list object is
     * not kept, so later changes to it take effect only after the next setActivities.
     */
    private val activities = mutableListOf<TesterActivityItemDataType>()
    
    // Bug items (type 2) use their own layout; everything else is type 1
    override fun getItemViewType(position: Int): Int {
        return when(activities[position]) {
            is ActivityBugData -> 2
            else -> 1
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActivityViewHolder {
        // The value 2 must match the bug type returned by getItemViewType.
        return if (viewType == 2) {
            val binding = BugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BugViewHolder(binding)
        }else {
            val binding = ActivityItemViewTestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ActivityItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val item = activities[position]
        holder.bind(item)
        // The click handler is set again on every bind and captures the item at that position.
        // With a null listener, clicks do nothing.
        holder.itemView.setOnClickListener {
            listener?.onActivityClick(item)
        }

    }

    /**
     * Updates the list of activities and triggers UI update.
     */
    fun setActivities(data: List<TesterActivityItemDataType>) {
        // Clearing first means an empty input leaves the list empty. notifyDataSetChanged then
        // rebinds every visible row.
        activities.clear()
        if (data.isNotEmpty()) {
            activities.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return activities.size
    }

    /**
     * Interface for handling click events on activities.
     **/
    interface OnActivityClickListener {
        fun onActivityClick(activity: TesterActivityItemDataType)
    }

    companion object {
        const val ITEM_SPACING = 8
    }
}
