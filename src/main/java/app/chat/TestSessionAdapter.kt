/*
 * Shows a list of test sessions, each row with a numbered title, a duration, bug and user-story
 * counts, and an optional comment area that opens and closes on tap. setSessions replaces the list
 * and redraws every row. The open or closed state lives in each TestSessionData's isCollapsed
 * flag. bind fills the content and then calls updateExpanded, which sets the arrow, the divider
 * and the comment views from that flag.
 */
package app.chat

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support.TimeFormatter
import app.ui.binding.TestSessionItemBinding
import io.test.android.R
import io.test.android.data.model.TestSessionData

class TestSessionAdapter : RecyclerView.Adapter<TestSessionAdapter.SessionViewHolder>() {
    /**
     * Only setSessions fills this list.
     */
    private val sessions = mutableListOf<TestSessionData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder =
        SessionViewHolder(
            TestSessionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: SessionViewHolder, position: Int) =
        holder.bind(sessions[position])

    /**
     * Clearing first means an empty input leaves zero rows, and notifyDataSetChanged makes every
     * visible row bind again.
     */
    fun setSessions(sessions: List<TestSessionData>) {
        this.sessions.clear()
        if (sessions.isNotEmpty()) {
            this.sessions.addAll(sessions)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = sessions.size

    inner class SessionViewHolder(private val binding: TestSessionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(testSession: TestSessionData) {
            val context = binding.root.context
            with(binding) {
                // The title is based on position, not on session data: the row at position 0 reads
                // "Session 1".
                titleText.text = "Session ${adapterPosition + 1}"
                durationText.text =
                    "(${TimeFormatter.formatShortDuration(testSession.length)})"
                // Html.fromHtml applies the font color tags, so the label and the count get
                // separate colors with a space between them.
                bugsText.text = Html.fromHtml(
                    "<font color=#5F656D>${context.getString(R.string.submitted_bugs)}</font>" +
                    " <font color=#000000>${testSession.bugCount}</font>"
                )
                storiesText.text = Html.fromHtml(
                    "<font color=#5F656D>${context.getString(R.string.user_stories)}</font>" +
                    " <font color=#000000>${testSession.userStoryCount}</font>"
                )
                // A blank comment swaps the title to a fallback string and hides the comment text.
                if (testSession.sessionComments.isBlank()) {
                    annotationTitleText.setText(R.string.no_comment_left)
                    annotationText.visibility = View.GONE
                } else {
                    annotationTitleText.setText(R.string.what_and_how_did_you_test)
                    annotationText.visibility = View.VISIBLE
                    annotationText.text = testSession.sessionComments
                }
                // Runs after the content is set, so the open or closed state has the last word on
                // visibility. For example, with isCollapsed false, the title set just above ends
                // up GONE.
                updateExpanded(testSession)
                itemView.setOnClickListener {
                    // The flag is stored on the data object, so the state survives recycling and
                    // rebinding. The views are updated here directly, without notifying the
                    // adapter.
                    testSession.isCollapsed = !testSession.isCollapsed
                    updateExpanded(testSession)
                }
            }
        }
        private fun updateExpanded(testSession: TestSessionData) {
            // When isCollapsed is true, this shows the up arrow, the divider and the comment
            // title, and it shows the comment text only if it is not blank.
            if (testSession.isCollapsed) {
                binding.collapseIcon.setImageResource(R.drawable.ic_arrow_up)
                binding.divider.visibility = View.VISIBLE
                binding.annotationText.visibility =
                    if (testSession.sessionComments.isBlank()) View.GONE else View.VISIBLE
                binding.annotationTitleText.visibility = View.VISIBLE
            } else {
                binding.collapseIcon.setImageResource(R.drawable.ic_arrow_down)
                binding.divider.visibility = View.GONE
                binding.annotationText.visibility = View.GONE
                binding.annotationTitleText.visibility = View.GONE
            }
        }
    }
}
