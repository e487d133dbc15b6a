/*
 * Shows a list of courses as cards. Each card is filled from the course's text, status label and
 * status type. setCourses replaces the whole list and redraws every row. A tap on a card's open
 * button reaches the listener only when the course's status type is neither NONE nor LOCKED.
 */
package io.test.android.courses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ui.binding.ItemViewCourseTaskBinding
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.CourseStatusType
import app.ui.tintDrawableByName

// the binding's names of the card and of the status text
private val ItemViewCourseTaskBinding.taskContainer get() = root
private val ItemViewCourseTaskBinding.taskStatusTv get() = taskStatus

class CourseListAdapter2(
    private val listener: OnCourseClickListener?
) : RecyclerView.Adapter<CourseListAdapter2.CourseViewHolder>() {

    /**
     * The adapter owns this list; setCourses copies the caller's elements into it, so later
     * changes to the caller's list are not shown until setCourses is called again.
     */
    private val courses = ArrayList<AcademyCourseData>()

    fun setCourses(course: List<AcademyCourseData>) {
        this.courses.clear()
        this.courses.addAll(course)
        // No diff is computed, so every visible row is rebound after each replacement, even when
        // only one course changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // The parent is passed only for layout params, with attach set to false, because
        // RecyclerView adds the row view itself.
        val binding = ItemViewCourseTaskBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // RecyclerView asks only for positions below getItemCount, so the index stays within the
        // current list.
        holder.bind(courses[position])
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    interface OnCourseClickListener {
        fun onCourseClick(course: AcademyCourseData)
    }

    inner class CourseViewHolder(
        private val binding: ItemViewCourseTaskBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(course: AcademyCourseData) {
            val context = binding.root.context
            // Clips the card's children to the outline of the root view.
            binding.taskContainer.clipToOutline = true
            binding.taskStatusTv.text = course.courseStatus
            // GONE rather than INVISIBLE, so a hidden status takes no space in the card.
            binding.taskStatusTv.visibility = when (course.showTaskStatus) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            binding.taskName.text = course.courseTitle
            binding.taskDescription.text = course.courseDescription
            // Colors and the tinted icon are applied only for status types other than NONE; the
            // status type's fields are color resource ids, resolved against the row's context.
            if (course.statusType != CourseStatusType.NONE) {
                val topBgColor = ContextCompat.getColor(context, course.statusType.topBgColor)
                val statusTextColor = ContextCompat.getColor(context, course.statusType.textColor)
                binding.sidebar.setBackgroundColor(topBgColor)
                binding.taskStatusTv.setTextColor(statusTextColor)

                val drawable = context.tintDrawableByName(
                    course.courseIconName,
                    course.statusType.tintColor
                )
                binding.taskIcon.load(drawable)
            }
            // A new listener is set on every bind, so a recycled holder reports the course it
            // currently shows rather than an earlier one.
            binding.openTaskBtn.setOnClickListener {
                handleClick(course, this@CourseListAdapter2, it)
            }
        }

        private fun handleClick(
            course: AcademyCourseData,
            adapter: CourseListAdapter2,
            it: View?
        ) {
            // NONE and LOCKED courses return here; every other status reaches the listener, and a
            // null listener makes the tap do nothing.
            when (course.statusType) {
                CourseStatusType.NONE, CourseStatusType.LOCKED -> return
                else -> {}
            }
            adapter.listener?.onCourseClick(course)
        }
    }
}
