/*
 * Shows academy courses as cards in a RecyclerView and passes taps on openable courses to an
 * optional listener. setCourses replaces the whole backing list and redraws every row. Each row's
 * holder fills in the texts. For any status other than NONE, it also colors the top bar and the
 * title and status texts and loads a tinted icon. A tap goes from the holder back to the adapter's
 * listener and is dropped for NONE and LOCKED courses or when no listener was given.
 */
package io.test.android.courses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ui.binding.CourseModuleItemBinding
import app.ui.tintDrawableByName
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.CourseStatusType

class CourseListAdapter(private val listener: OnCourseClickListener?) :
    RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {
    /**
     * Owned by the adapter. setCourses copies the given elements into it, so later changes to the
     * caller's list are not seen until setCourses is called again.
     */
    private val courses = mutableListOf<AcademyCourseData>()

    /**
     * Clears before adding, so the list holds exactly the given courses; an empty list gives zero
     * rows. notifyDataSetChanged rebinds every visible row.
     */
    fun setCourses(course: List<AcademyCourseData>) {
        courses.clear()
        courses.addAll(course)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = courses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder =
        CourseViewHolder(
            CourseModuleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        holder.bind(courses[position])
    }

    inner class CourseViewHolder(private val binding: CourseModuleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(course: AcademyCourseData) {
            val context = binding.root.context
            // Clipping to the outline makes the card's shape also cut its children, such as the
            // colored top bar.
            binding.moduleCard.clipToOutline = true
            binding.moduleName.text = course.courseTitle
            binding.passingStatus.text = course.courseStatus
            binding.moduleDescription.text = course.courseDescription
            binding.taskDescription.text = course.courseSubTitle
            // Both colors are resource ids read from the status type, and the icon is tinted with
            // the same tint color; NONE skips the coloring and the icon load.
            if (course.statusType != CourseStatusType.NONE) {
                val topColor = ContextCompat.getColor(context, course.statusType.topBgColor)
                val tintColor = ContextCompat.getColor(context, course.statusType.tintColor)
                binding.topBar.setBackgroundColor(topColor)
                binding.moduleName.setTextColor(tintColor)
                binding.passingStatus.setTextColor(tintColor)
                binding.moduleIcon.let {
                    it.load(
                        context.tintDrawableByName(
                            course.courseIconName,
                            course.statusType.tintColor
                        )
                    )
                }
            }
            binding.moduleCard.setOnClickListener {
                onItemClick(course, this@CourseListAdapter, it)
            }
        }

        // Only courses that are neither without status nor locked can be opened
        private fun onItemClick(
            data: AcademyCourseData,
            adapter: CourseListAdapter,
            view: View
        ) {
            if (data.statusType != CourseStatusType.NONE
                && data.statusType != CourseStatusType.LOCKED
            ) {
                // With a null listener the tap does nothing.
                adapter.listener?.onCourseClick2(course = data)
            }
        }
    }

    /**
     * Callback given to the constructor, called with the full data of a tapped course whose status
     * allows opening.
     */
    interface OnCourseClickListener {
        fun onCourseClick2(course: AcademyCourseData)
    }
}
