/*
 * Displays the payout amount and status text from TesterBillingData in two text views.
 * TesterTaskPayoutDetailsView fills it through setPayoutData.
 */
package io.test.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TotalPayoutViewBinding
import io.test.android.data.model.TesterBillingData

class TotalPayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TotalPayoutViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both fields are copied as given, with no formatting. Each call overwrites the values from
     * the previous one.
     */
    fun setPayoutData(payoutData: TesterBillingData) {
        binding.payoutAmountTv.text = payoutData.amount
        binding.payoutStatusTv.text = payoutData.status
    }
}
