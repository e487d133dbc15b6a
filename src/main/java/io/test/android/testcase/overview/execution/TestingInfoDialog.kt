/*
 * A bottom sheet showing the testing info layout as it is, with no arguments or state.
 */
package io.test.android.testcase.overview.execution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TestCaseTestingInfoDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Written from FeatureTestCasesActivity's call (the toolbar's info button): the sheet of dialog_test_case_testing_info.
class TestingInfoDialog : BottomSheetDialogFragment() {

    /**
     * The layout is inflated against the container without attaching it, because the fragment
     * attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TestCaseTestingInfoDialogBinding.inflate(inflater, container, false).root

    companion object {
        fun newInstance() = TestingInfoDialog()
    }
}
