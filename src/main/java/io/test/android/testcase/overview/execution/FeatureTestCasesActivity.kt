/*
 * A screen that lists one feature's test cases, lets the user start a free or running one, and
 * reloads the list when a test case run returns. createIntent packs the test cycle id, feature id
 * and title as extras. setupViews reads them back, wires the toolbar and pull-to-refresh, and
 * starts the first load. Results arrive through the view model's LiveData: feature details fill
 * the title and the list, loading flags block selection, and a selected test case launches the
 * execution screen for a result.
 */
package io.test.android.testcase.overview.execution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.dialog.BaseActivity
import app.ui.binding.FeatureTestCasesBinding
import app.ui.binding.ItemIconTitleBinding
import app.ui.binding.ToolbarWithTitleBinding
import viewmodel.FeatureTestCasesViewModel as QuizPageFragment
import base.showContentDialog as showMessageDialog
import io.test.android.R
import io.test.android.data.model.FeatureDetailsData
import io.test.android.data.model.TestCaseData
import io.test.android.data.model.TestCaseStatus
import io.test.android.testcase.execution.TestCaseExecutionActivity

internal class FeatureTestCasesActivity :
        BaseActivity<QuizPageFragment>(QuizPageFragment::class),
        TestCaseAdapter.TestCaseActionListener {
    override val binding: FeatureTestCasesBinding by lazy(LazyThreadSafetyMode.NONE) {
        FeatureTestCasesBinding.inflate(layoutInflater)
     }

    // the bindings' names of the toolbar's info and close buttons and title, and the feature's icon and title
    private val ToolbarWithTitleBinding.infoButton get() = toolbarAction
    private val ToolbarWithTitleBinding.closeButton get() = toolbarBack
    private val ToolbarWithTitleBinding.titleView get() = toolbarTitleTv
    private val ItemIconTitleBinding.featureIcon get() = itemIconView
    private val ItemIconTitleBinding.featureTitle get() = itemTitleTv

    /**
     * Set by both the loadingState and the isLoading observers. While it is true, taps on test
     * cases are ignored.
     */
    private var isLoading = false

    /**
     * Empty when the launching intent lacks the extra. The value is passed unchanged to
     * fetchTestCases.
     */
    private var featureId: String = ""
    /**
     * Passed to both startTestCase and the execution screen's intent. Like featureId, it defaults
     * to empty.
     */
    private var testCycleId: String = ""

    override fun observeViewModel(viewModel: QuizPageFragment) {
        viewModel.run {
            // loadingState also drives the refresh spinner, while isLoading only updates the flag.
            // Whichever of the two posts last decides whether taps are accepted.
            loadingState.observe(this@FeatureTestCasesActivity,
                    { isLoading ->
                        binding.featureRefreshLayout.isRefreshing = isLoading
                        this@FeatureTestCasesActivity.isLoading = isLoading
                    })
            selectedTestCase.observe(this@FeatureTestCasesActivity,
                    { testCase ->
                        if (testCase.isNotEmpty()) {
                            openTestCase(testCase)
                        } else {
                            // Refresh data
                            loadTestCases()
                        }
                    })
            isLoading.observe(this@FeatureTestCasesActivity,
                    { loading ->
                        this@FeatureTestCasesActivity.isLoading = loading
                    })
            featureDetails.observe(this@FeatureTestCasesActivity,
                    { feature ->
                        bindFeature(feature)
                    })
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolBar.infoButton.setImageResource(R.drawable.ic_info)
        binding.toolBar.infoButton.setOnClickListener { showTestingInfo(this, it) }
        binding.toolBar.closeButton.setOnClickListener { closeScreen(this, it) }
        // The ids must be read before loadTestCases below, because that call sends featureId to
        // the view model.
        testCycleId = intent?.getStringExtra(KEY_TEST_CYCLE_ID) ?: ""
        featureId = intent?.getStringExtra(KEY_FEATURE_ID) ?: ""

        binding.toolBar.titleView.setText(intent?.getStringExtra(KEY_FEATURE_TITLE)
            ?: "")

        binding.featureRefreshLayout.setOnRefreshListener { reloadTestCases(this) }
        loadTestCases()
    }

    override fun onTestCaseSelected(testCaseData: TestCaseData) {
        if (!isLoading) {
            // Only FREE and RUNNING cases can be started. Any other status, DISABLED included,
            // does nothing.
            when (testCaseData.status) {
                TestCaseStatus.FREE,
                TestCaseStatus.RUNNING
                -> viewModel.startTestCase(testCaseData, testCycleId)
                else -> {
                }
            }
        }
    }

    fun showMessage(title: Int, message: Int) {
        showMessageDialog(title, message)
    }

    private fun bindFeature(featureItem: FeatureDetailsData) {
        binding.featureTitleView.featureIcon.setImageResource(
            R.drawable.ic_test_invitation_feature
        )
        binding.featureTitleView.featureTitle.setText(featureItem.title)
        // The listener is set again on every feature update. The list is shown only when it has
        // entries, and the whole content only when the title is non-empty.
        binding.testCasesView.setTestCaseActionListener(this)
        binding.testCasesView.setTestCases(featureItem.testCases)
        binding.testCasesView.setVisibility(
            if (featureItem.testCases.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )

        binding.contentLayout.setVisibility(
            if (featureItem.title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    private fun loadTestCases() {
        viewModel.fetchTestCases(featureId)
    }

    private fun showTestingInfo(activity: FeatureTestCasesActivity, view: View) {
        TestingInfoDialog.newInstance().show(activity.supportFragmentManager,
            TAG_TEST_CASE_TESTING_INFO
        )
    }

    private fun closeScreen(activity: FeatureTestCasesActivity, view: View) {
        activity.finish()
    }

    private fun reloadTestCases(activity: FeatureTestCasesActivity) {
        activity.loadTestCases()
    }

    private fun openTestCase(testCaseData: TestCaseData) {
        // Started for a result under REQUEST_TEST_CASE so that onActivityResult can recognise the
        // return.
        startActivityForResult(
                TestCaseExecutionActivity.launcher.createIntent(this,
                        testCaseData, testCycleId),
                REQUEST_TEST_CASE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return from the execution screen reloads the list, whatever its result code or data.
        // Other requests go to the base class.
        if (requestCode == REQUEST_TEST_CASE) {
            loadTestCases()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val KEY_FEATURE_ID = "key_feature_id"
        private const val KEY_FEATURE_TITLE = "key_feature_title"
        private const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"
        private const val TAG_TEST_CASE_TESTING_INFO = "tag_test_case_testing_info"

        private const val REQUEST_TEST_CASE = 101

        /**
         * Extras missing from an intent built elsewhere fall back to empty strings in setupViews.
         */
        fun createIntent(
                context: Context,
                testCycleId: String,
                featureId: String,
                featureTitle: String
        ): Intent = Intent(context, FeatureTestCasesActivity::class.java).apply {
            putExtra(KEY_TEST_CYCLE_ID, testCycleId)
            putExtra(KEY_FEATURE_ID, featureId)
            putExtra(KEY_FEATURE_TITLE, featureTitle)
        }
    }
}
