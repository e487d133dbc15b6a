/*
 * Shows a feature's test cases from its own copy of the list, which updateTestCases replaces
 * entirely before redrawing every row. Each row's button label and enabled state come from the
 * case's status. A click hands the bound TestCaseData to whichever listener is set at that moment.
 */
package io.test.android.testcase.overview.execution

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeatureTestCaseItemBinding
import io.test.android.R
import io.test.android.data.model.TestCaseData
import io.test.android.data.model.TestCaseStatus

// FeatureTestCasesView's list of a feature's test cases: title, steps, length, payout; a free or running one can be picked.
class TestCaseAdapter : RecyclerView.Adapter<TestCaseAdapter.ViewHolder>() {
    /**
     * addAll copies the caller's elements into this list, so later changes to the caller's list do
     * not reach the rows.
     */
    private val testCases = ArrayList<TestCaseData>()
    private var actionListener: TestCaseActionListener? = null

    /**
     * Nothing is diffed, so every row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateTestCases(items: List<TestCaseData>) {
        testCases.clear()
        testCases.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * With a null listener, clicks do nothing.
     */
    fun setActionListener(listener: TestCaseActionListener?) { actionListener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FeatureTestCaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(testCases[position])

    override fun getItemCount() = testCases.size

    interface TestCaseActionListener {
        fun onTestCaseSelected(testCaseData: TestCaseData)
    }

    inner class ViewHolder(private val binding: FeatureTestCaseItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(testCase: TestCaseData) {
            val resources = binding.root.resources
            binding.testCaseTitleTv.text = testCase.title
            binding.stepsCountTv.text = testCase.stepCount.toString()
            // The unit word is chosen by totalLength as the plural quantity, so for example 1 and
            // 5 can get different forms.
            binding.timeLengthTv.text = "${testCase.totalLength} ${resources.getQuantityString(R.plurals.minutes, testCase.totalLength)}"
            binding.payoutTv.text = testCase.amount
            binding.testCaseActionBtn.setText(
                if (testCase.status == TestCaseStatus.RUNNING) R.string.action_resume_test_case_execution else R.string.action_start_test_case
            )
            // Only FREE and RUNNING cases can be picked. Any other status shows the start label
            // disabled.
            binding.testCaseActionBtn.isEnabled = testCase.status == TestCaseStatus.FREE || testCase.status == TestCaseStatus.RUNNING
            // The listener is read at click time, so one set after binding still applies.
            binding.testCaseActionBtn.setOnClickListener { actionListener?.onTestCaseSelected(testCase) }
        }
    }
}
