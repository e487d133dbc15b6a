/*
 * Keeps the bugs in a private list that submitBugs replaces, and stores selection and expansion on
 * the SelectableBugData objects themselves. A tap on a row or its radio button runs select, which
 * marks only that item, redraws the list and passes its BugData to the callback. selectedBug reads
 * the first marked item back. The arrow flips expanded and redraws just that row.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinkBugItemBinding
import app.ui.getDrawableByName
import io.test.android.data.model.BugData
import io.test.android.data.model.SelectableBugData

/**
 * The bugs a user story can be linked to (testing.ui.LinkBugsFragment), written from its calls: one row per bug
 * (radio button, title, severity icon; the arrow shows its results and URL); one bug is selected at a time.
 */
class BugsAdapter : RecyclerView.Adapter<BugsAdapter.BugViewHolder>() {

    private val items = mutableListOf<SelectableBugData>()
    private var onBugSelected: (BugData) -> Unit = {}

    val selectedBug: SelectableBugData?
        get() = items.firstOrNull { it.selected }

    fun setOnBugSelected(listener: (BugData) -> Unit) {
        onBugSelected = listener
    }

    fun submitBugs(bugs: List<SelectableBugData>) {
        items.clear()
        items.addAll(bugs)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BugViewHolder(LinkBugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BugViewHolder, position: Int) = holder.bind(items[position])

    private fun select(item: SelectableBugData) {
        // This compares by identity (===), not equality, so two equal bug entries cannot both end
        // up selected; for example, with three items, tapping the second leaves only the second
        // marked.
        items.forEach { it.selected = it === item }
        notifyDataSetChanged()
        onBugSelected(item.bugData)
    }

    inner class BugViewHolder(private val binding: LinkBugItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectableBugData) = with(binding) {
            bugName.text = item.bugTitle
            // The severity icon is looked up by a drawable name built from the severity; for
            // example, a severity of "major" looks for "ic_major".
            bugTypeIcon.setImageDrawable(root.context.getDrawableByName("ic_${item.bugSeverity}"))
            radioButton.isChecked = item.selected
            radioButton.setOnClickListener { select(item) }
            root.setOnClickListener { select(item) }
            detailsGroup.isVisible = item.expanded
            actualResults.bugFieldDetailsText.text = item.bugData.actualResult
            expectedResults.bugFieldDetailsText.text = item.bugData.expectedResult
            bugUrl.text = item.bugData.location
            arrowDown.setOnClickListener {
                item.expanded = !item.expanded
                // Only this row is rebound, which reapplies the detailsGroup visibility from the
                // flipped flag.
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }
}
