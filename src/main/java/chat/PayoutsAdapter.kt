/*
 * Rows come from submitList: the DiffUtil callback below matches old and new payouts.
 * onCreateViewHolder inflates one PayoutItemBinding per visible row, and onBindViewHolder fills it
 * from the item at that position.
 */
package chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PayoutItemBinding
import app.ui.getDrawableByName
import io.test.android.data.model.PayoutContributionData

// TesterTaskPayoutDetailsView's list of the tester's own payouts: type, amount and its icon.
class PayoutsAdapter : ListAdapter<PayoutContributionData, PayoutsAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: PayoutItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(payout: PayoutContributionData) {
            binding.payoutTitleTv.text = payout.type
            binding.payoutAmountTv.text = payout.amount
            // The icon is looked up by the name the payout carries, through the context of the
            // row's own view.
            binding.payoutIcon.setImageDrawable(binding.root.context.getDrawableByName(payout.iconName))
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PayoutContributionData>() {
            // Rows are matched by type alone, so two payouts that share a type count as one row
            // for animations and moves.
            override fun areItemsTheSame(oldItem: PayoutContributionData, newItem: PayoutContributionData) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: PayoutContributionData, newItem: PayoutContributionData) = oldItem == newItem
        }
    }
}
