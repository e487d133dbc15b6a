/*
 * A vertical block that shows a list of test cases through one TestCaseAdapter, which is created
 * with the view, together with a notice row. setTestCases updates the notice and hands the list to
 * the adapter. The action listener is passed straight through to the adapter.
 */
package io.test.android.testcase.overview.execution

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.TestCasesBinding
import io.test.android.data.model.TestCaseData
import io.test.android.data.model.TestCaseStatus

internal class FeatureTestCasesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {
    private val binding = TestCasesBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = TestCaseAdapter()

    init {
        orientation = VERTICAL

        binding.testCasesRv.layoutManager = LinearLayoutManager(context)
        binding.testCasesRv.adapter = adapter
    }

    fun setTestCases(testCases: List<TestCaseData>) {
        // The notice appears when at least one case is DISABLED. An empty list hides it.
        binding.testNotRunningTv.visibility = if (testCases.any { it.status == TestCaseStatus.DISABLED }) {
            View.VISIBLE
        } else {
            View.GONE
        }
        adapter.updateTestCases(testCases)
    }

    fun setTestCaseActionListener(
        actionListener: TestCaseAdapter.TestCaseActionListener?
    ) {
        adapter.setActionListener(actionListener)
    }
}
