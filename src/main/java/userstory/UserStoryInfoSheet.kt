/*
 * Bottom sheet that lists billing and metadata fields of a user story passed in as an argument.
 * create stores the data under the key that setupContent reads. setupContent shows the layout only
 * when that data exists and has a non-blank executionId, filling the fields through bindDetails.
 */
package userstory

import android.os.Bundle
import androidx.core.view.isVisible
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.ui.binding.UserStoryInfoBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.data.model.UserStoryDetailsData
import ui.testcycle.SimilarBugsViewModel

class UserStoryInfoSheet : PermissionBottomSheet<UserStoryInfoBinding, SimilarBugsViewModel>(SimilarBugsViewModel::class) {

    companion object {
        /**
         * The key must match the one read in setupContent.
         */
        fun create(userStoryData: UserStoryDetailsData) = UserStoryInfoSheet().apply {
            arguments = Bundle().apply {
                putParcelable("key_user_story_details_data", userStoryData)
            }
        }
    }

    override fun createBinding() = UserStoryInfoBinding.inflate(layoutInflater)

    override fun onViewModelReady(viewModel: BaseViewModel) {
    }

	override fun setupContent(savedInstance: Bundle?, behavior: BottomSheetBehavior<*>?) {

        val details = arguments?.getParcelable<UserStoryDetailsData>("key_user_story_details_data");
        // Missing data or a blank executionId hides the whole layout instead of showing empty
        // fields.
        if (details != null && !details.executionId.isBlank()) {
            bindDetails(details);
            binding.layout.isVisible = true;
        } else {
            binding.layout.isVisible = false;
        }
    }

    private fun bindDetails(details: UserStoryDetailsData) {

        // The billing data is always passed on, but the widget is hidden when it is empty.
        binding.billingDetails.setPayoutData(details.billing)
        binding.billingDetails.isVisible = details.billing.isNotEmpty()
        binding.typeValue.text = details.type;
        binding.tlReviewValue.text = details.managerStatus;
        binding.reportedValue.text = details.finishedAt;
        binding.featureValue.text =  details.featureTitle;
        binding.testIdValue.text =  details.formattedTestCycleId;
        binding.storyIdValue.text =  details.formattedUserStoryId;
        binding.testerValue.text = details.testerName;
    }
}
