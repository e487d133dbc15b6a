package io.test.android.testcase.execution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.TestCaseExecutionBinding
import io.test.android.R
import io.test.android.data.model.TestCaseData
import io.test.android.data.model.TestCaseStatus

// Written from its callers (TestCaseOverviewFragment, FeatureTestCasesActivity, DeeplinkRouter: createIntent with the
// test case to run and its test cycle) and its binding: hosts test_case_execution_navigation, whose start is the
// step-by-step execution (TestCaseStepExecutionFragment) with the arguments it reads: the execution's id, the test
// cycle and whether a running execution is resumed (its precondition is then not shown again).
class TestCaseExecutionActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { TestCaseExecutionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.test_case_execution_navigation, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
    }

    companion object {
        // the callers' `TestCaseExecutionActivity.launcher.createIntent(…)`
        val launcher get() = this

        fun createIntent(context: Context, initialTestCase: TestCaseData, testCycleId: String): Intent =
            Intent(context, TestCaseExecutionActivity::class.java).putExtras(
                bundleOf(
                    "key_test_case_execution_id" to initialTestCase.executionId.ifBlank { initialTestCase.id },
                    "key_test_cycle_id" to testCycleId,
                    "key_execution_resume" to (initialTestCase.status == TestCaseStatus.RUNNING)
                )
            )
    }
}
