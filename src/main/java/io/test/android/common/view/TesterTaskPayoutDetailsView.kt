/*
 * Shows a tester's payout total and a list of their payout contributions. The PayoutsAdapter lives
 * as long as the view, but it is attached to the RecyclerView only while the view is in a window.
 * setPayoutData feeds the list, the total and the visibility of the list and the empty message.
 */
package io.test.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.TaskPayoutDetailsBinding
import chat.PayoutsAdapter
import io.test.android.data.model.TesterBillingData

private val TaskPayoutDetailsBinding.ownPayoutsRV get() = payoutsList
private val TaskPayoutDetailsBinding.noPayoutsTv get() = noPayoutsText

class TesterTaskPayoutDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TaskPayoutDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter is kept across attach and detach, so a list submitted before attaching is still
     * shown once the view is attached.
     */
    private val adapter = PayoutsAdapter()

    init {
        binding.ownPayoutsRV.layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.ownPayoutsRV.adapter = adapter
    }

    override fun onDetachedFromWindow() {
        // Clearing the adapter on detach lets the RecyclerView release its item views.
        // onAttachedToWindow sets the adapter again.
        binding.ownPayoutsRV.adapter = null
        super.onDetachedFromWindow()
    }

    fun setPayoutData(payoutData: TesterBillingData, showNoPayoutsMessage: Boolean = false) {
        adapter.submitList(payoutData.contributions)
        binding.totalPayoutView.setPayoutData(payoutData)
        // The empty message appears only when the caller asks for it and there are no
        // contributions. With an empty list and the flag false, neither the list nor the message
        // is shown.
        binding.noPayoutsTv.isVisible = showNoPayoutsMessage && payoutData.contributions.isEmpty()
        binding.ownPayoutsRV.isVisible = payoutData.contributions.isNotEmpty()
    }
}
