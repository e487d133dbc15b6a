/*
 * A ListAdapter of SingleJob rows that binds each job into a TaskItemBinding2 view and reports
 * taps to the Listener given at construction. New lists are diffed first by job id and then by
 * equality, so submitting a list redraws only the rows that changed.
 */
package jalrodex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TaskItemBinding2
import app.ui.getDrawableByName
import io.test.android.R
import io.test.android.data.model.SingleJob
import io.test.android.data.model.SingleJobInvitationType

// The single jobs list (written from JalroDexFragment's calls): a row per job, a click opens its invitation.
class JalroDexAdapter(private val listener: Listener) : ListAdapter<SingleJob, JalroDexAdapter.ViewHolder>(diffCallback) {

    interface Listener {
        fun onInvitationClicked(invitationId: String, invitationType: SingleJobInvitationType, jobTitle: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        TaskItemBinding2.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_task_item2, parent, false))
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: TaskItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(job: SingleJob) {
            binding.taskTitleTv.text = job.title
            binding.taskSubtitleTv.text = job.subtitle
            binding.taskTypeTv.text = job.jobName
            binding.taskIcon.setImageDrawable(binding.root.context.getDrawableByName(job.iconName))
            binding.container.setOnClickListener {
                // A job with no invitationType ignores the tap; otherwise the listener gets the
                // invitation id, the type and the job title.
                job.invitationType?.let { listener.onInvitationClicked(job.invitationId, it, job.title) }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SingleJob>() {
            // Identity is the job id and contents use equals, so a changed field on a job with the
            // same id rebinds that row in place rather than removing and inserting it.
            override fun areItemsTheSame(oldItem: SingleJob, newItem: SingleJob) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: SingleJob, newItem: SingleJob) = oldItem == newItem
        }
    }
}
