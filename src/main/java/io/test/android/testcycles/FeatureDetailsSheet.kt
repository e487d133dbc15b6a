/*
 * Shows a bottom sheet with a feature's title, where to find it and what to test for, read from a
 * FeatureDetailsSubData that newInstance parcels into the arguments. setupContent expands the
 * sheet first and then fills three containers, each given setExpanded(false, false). The last two
 * containers are hidden when their text is empty.
 */
package io.test.android.testcycles

import android.os.Bundle
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.ui.binding.FeatureBottomSheetBinding
import ui.testcycle.SimilarBugsViewModel
import io.test.android.R
import io.test.android.data.model.FeatureDetailsSubData
import io.test.android.data.model.RichTextData

class FeatureDetailsSheet :
    PermissionBottomSheet<FeatureBottomSheetBinding, SimilarBugsViewModel>(SimilarBugsViewModel::class) {

    companion object Factory {
        fun newInstance(featureDetailsSubData: FeatureDetailsSubData): FeatureDetailsSheet {
            val featureDetailsSheet = FeatureDetailsSheet()
            val bundle = Bundle()
            bundle.putParcelable("key_feature_details_data", featureDetailsSubData)
            featureDetailsSheet.arguments = bundle
            return featureDetailsSheet
        }
    }

    private fun getFeatureDetails(): FeatureDetailsSubData? {
        // This returns null when there are no arguments or no stored value; setupContent then
        // falls back to empty strings for every field.
        return arguments?.getParcelable("key_feature_details_data")
    }

    override fun createBinding(): FeatureBottomSheetBinding {
        return FeatureBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onViewModelReady(viewModel: BaseViewModel) {
        // Nothing to observe.
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        behavior: BottomSheetBehavior<*>?,
    ) {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        val data = getFeatureDetails()
        // The feature container is never hidden, so it still appears with an empty title when no
        // data was passed.
        binding.featureContainer.setContent(R.string.feature, data?.title ?: "")
        binding.featureContainer.setExpanded(false, false)

        // The text is wrapped in RichTextData with an empty first argument, and that object's
        // isEmpty result decides whether the container is shown.
        val richTextData = RichTextData("", data?.howToFind ?: "")
        binding.findContainer.setTitleAndContent(R.string.where_you_can_find_this_feature, richTextData)
        binding.findContainer.setExpanded(false, false)
        binding.findContainer.isVisible = !richTextData.isEmpty()

        // The description follows the same pattern as the find section, so a null or missing
        // description hides the test-for container.
        val description = RichTextData("", data?.description ?: "")
        binding.testForContainer.setTitleAndContent(R.string.what_you_should_test_for, description)
        binding.testForContainer.setExpanded(false, false)
        binding.testForContainer.isVisible = !description.isEmpty()
    }
}
