/*
 * Shows a list of short bug records in a RecyclerView, one row per bug with a severity icon and a
 * title, and passes row taps back to an optional listener. setBugs replaces the backing list and
 * redraws every row. Each view holder sets its click handlers in bind, so the handlers always
 * refer to the item that row currently shows.
 */
package io.test.android.testcase.execution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BugReportItemBinding
import app.ui.getDrawableByName
import io.test.android.data.model.TestCaseBugType
import io.test.android.data.model.TestCaseShortBugData

internal class TestCaseBugsAdapter(
    private val listener: BugActionListener?
) : RecyclerView.Adapter<TestCaseBugsAdapter.BugViewHolder>() {
    /**
     * The adapter's own list of rows. Only setBugs changes it, and it copies the elements in, so
     * later changes to the caller's list do not reach the adapter.
     */
    private val bugs = mutableListOf<TestCaseShortBugData>()

    interface BugActionListener {
        fun onBugTypeSelected(bugId: String, bugType: TestCaseBugType)
        fun onFensaTraSelected(bugId: String, reproductionId: String?, bugType: TestCaseBugType)
    }

    internal inner class BugViewHolder constructor(
        private val binding: BugReportItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(shortBugData: TestCaseShortBugData) {
            val context = binding.root.context
            binding.bugIcon.setImageDrawable(context.getDrawableByName(shortBugData.severityIconId))
            binding.linkedBugName.setText(shortBugData.title)
            binding.root.setOnClickListener { view ->
                handleTypeClick(shortBugData, view)
            }
            binding.clearBug.setOnClickListener { view ->
                handleReproductionClick(shortBugData, view)
            }
        }

        private fun handleTypeClick(data: TestCaseShortBugData, view: View) {
            // A tap on the whole row reports the item's itemTypeId, not its id, together with its
            // type.
            listener?.onBugTypeSelected(data.itemTypeId, data.type)
        }

        private fun handleReproductionClick(data: TestCaseShortBugData, view: View) {
            // The clearBug button reports the bug's id and its fensaTraId, which may be null.
            listener?.onFensaTraSelected(data.id, data.fensaTraId, data.type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BugViewHolder {
        val binding = BugReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BugViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BugViewHolder, position: Int) {
        holder.bind(bugs[position])
    }

    override fun getItemCount(): Int {
        return bugs.size
    }

    fun setBugs(bugs: List<TestCaseShortBugData>) {
        this.bugs.clear()
        // Clearing first means an empty input leaves zero rows. notifyDataSetChanged then rebinds
        // every visible row, because no finer change is reported.
        if (bugs.isNotEmpty()) {
            this.bugs.addAll(bugs)
        }
        notifyDataSetChanged()
    }
}
