/*
 * Binds a fixed list, given at construction, to rows that each hold a title above a rich-text
 * body; nothing replaces or refreshes that list afterwards.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CollapsedTextItemBinding
import io.test.android.data.model.AdditionalInfoData

// Written from InvitationDetailsFragment's call: the test cycle's goal, out-of-scope and additional requirements,
// a title over its rich text each.
class AdditionalInfoAdapter(private val items: List<AdditionalInfoData>) :
    RecyclerView.Adapter<AdditionalInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CollapsedTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    /**
     * Keeps its binding so that bind can refill the same views when the row is recycled for
     * another position.
     */
    class ViewHolder(private val binding: CollapsedTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdditionalInfoData) {
            binding.title.text = item.title
            // The body goes through the content view's own setText with richText rather than a
            // plain text assignment, so any formatting that view applies is kept.
            binding.content.setText(item.richText)
        }
    }
}
