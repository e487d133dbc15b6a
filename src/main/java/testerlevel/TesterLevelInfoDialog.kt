/*
 * Shows a bottom sheet with a level description and a learn-more button. Build it with
 * newInstance: onCreateView reads both values back from the arguments Bundle through
 * requireArguments, which throws when no arguments were set. Because the values live in arguments
 * rather than in fields, the framework can restore them when it recreates the fragment.
 */
package testerlevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.support.ErrorDialogs
import app.ui.binding.TesterLevelsInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Written from LandingActivity's call (the Tester level page's toolbar info): the sheet of dialog_tester_levels_info
// with the tester's level description; learn more opens the level's academy link.
class TesterLevelInfoDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TesterLevelsInfoBinding.inflate(inflater, container, false)
        binding.levelsDescription.text = requireArguments().getString(KEY_DESCRIPTION)
        binding.learnMoreButton.setOnClickListener {
            // The URL is read from the arguments when the button is clicked, not when the view is
            // made. orEmpty turns a missing URL into an empty string before openLink gets it.
            ErrorDialogs.openLink(requireContext(), requireArguments().getString(KEY_ACADEMY_URL).orEmpty())
        }
        return binding.root
    }

    companion object {
        private const val KEY_DESCRIPTION = "key_description"
        private const val KEY_ACADEMY_URL = "key_academy_url"

        fun newInstance(description: String, academyUrl: String) = TesterLevelInfoDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_DESCRIPTION, description)
                putString(KEY_ACADEMY_URL, academyUrl)
            }
        }
    }
}
