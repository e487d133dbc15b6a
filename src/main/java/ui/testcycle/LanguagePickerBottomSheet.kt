/*
 * Shows the languages passed to newInstance as a tappable list in a bottom sheet. Tapping a
 * language notifies a host listener, asks LanguageSelectionViewModel to log the change, and then
 * closes the sheet. newInstance packs the languages, cycle id and content type into fragment
 * arguments, and onCreate reads them back under the same keys. setupContent then builds the list
 * from them, so it relies on onCreate having run first. The sheet's container is made to wrap its
 * content and is collapsed once layout has settled.
 */
package ui.testcycle

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.dialog.ViewModelOwner
import app.ui.binding.SelectLanguageBinding
import app.ui.language.LanguageAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.R
import io.test.android.data.model.LanguageData

class LanguagePickerBottomSheet : PermissionBottomSheet<SelectLanguageBinding, LanguageSelectionViewModel>(
    LanguageSelectionViewModel::class,
    ViewModelOwner.SELF
) {

    /**
     * Stays empty until onCreate copies it from the arguments; setupContent hands this same list
     * to the adapter and searches it for the current language.
     */
    private var languages = emptyList<LanguageData>()
    private var listener: LanguagePickerListener? = null

    /**
     * Defaults to "" (and NONE below) when the arguments lack a value; both are passed on
     * unchanged to the listener and the tracker.
     */
    private var testCycleId = ""
    private var contentType = TranslationContentType.NONE

    companion object {

        fun newInstance(
            languages: List<LanguageData>,
            testCycleId: String,
            contentType: TranslationContentType
        ): LanguagePickerBottomSheet {
            val fragment = LanguagePickerBottomSheet()
            val args = Bundle()
            // putParcelableArrayList takes an ArrayList, so the incoming List is copied into one.
            // The keys here must match the ones read in onCreate.
            args.putParcelableArrayList("key_available_languages", ArrayList(languages))
            args.putString("key_test_cycle_id", testCycleId)
            args.putSerializable("key_translation_content_type", contentType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewModelReady(viewModel: BaseViewModel) {
        // An unchecked cast: if the base class supplies any other view model type, this throws
        // ClassCastException.
        onViewModelBound(viewModel = viewModel as LanguageSelectionViewModel)
    }

    override fun createBinding() = SelectLanguageBinding.inflate(layoutInflater)

    protected fun onViewModelBound(viewModel: LanguageSelectionViewModel) {}

    /**
     * Implemented by the parent fragment or the hosting context, which then receives each chosen
     * language together with the sheet's content type.
     */
    interface LanguagePickerListener {
        fun onLanguageSelected(language: LanguageData, contentType: TranslationContentType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context. If neither implements the interface,
        // listener stays null, and taps are still tracked and still dismiss the sheet.
        listener = parentFragment as? LanguagePickerListener ?: context as? LanguagePickerListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
        // Missing arguments give an empty list, so the adapter shows no rows.
        languages = arguments?.getParcelableArrayList("key_available_languages") ?: emptyList()

        // Retrieve test cycle data
        testCycleId = arguments?.getString("key_test_cycle_id") ?: ""
        // The safe cast makes a missing value or one of another type fall back to NONE.
        contentType = arguments?.getSerializable("key_translation_content_type")
                as? TranslationContentType ?: TranslationContentType.NONE
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        behavior: BottomSheetBehavior<*>?
    ) {
        binding.languagesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = LanguageAdapter(
                items = languages,
                listener = object : LanguageAdapter.OnItemClickListener {
                    override fun onItemClick(language: LanguageData) {
                        // The host is told first, before tracking and before dismissal.
                        listener?.onLanguageSelected(language, contentType)

                        // The current language is the first item flagged selected in the list as
                        // passed in, or "" if none is. Example: English is selected and French is
                        // tapped, giving input "English" and output "French". Tapping English
                        // itself gives equal names, and the view model logs nothing.
                        val inputLanguage = languages.firstOrNull { it.selected}?.name ?: ""
                        val outputLanguage = language.name

                        viewModel.trackLanguageChange(
                            testCycleId = testCycleId,
                            inputLanguage = inputLanguage,
                            outputLanguage = outputLanguage
                        )
                        // Closes the sheet after the callback and tracking, so one tap yields one
                        // selection.
                        dismiss()
                    }
                }
            )
        }
        setWrapContentHeight(behavior = behavior)
    }

    /**
     * The dialog's container around this view is set to WRAP_CONTENT. The collapse is posted so it
     * runs after the new height has been laid out.
     */
    private fun setWrapContentHeight(behavior: BottomSheetBehavior<*>?) {
        val bottomSheet = view?.parent as? ViewGroup
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet?.post {
            collapseSheet(behavior = behavior)
        }
    }

    private fun collapseSheet(behavior: BottomSheetBehavior<*>?) {
        // With a null behavior nothing changes.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Tells the listener which content the chosen language applies to. NONE is the fallback when
     * no type arrived in the arguments.
     */
    enum class TranslationContentType { NONE, TEST_CYCLE, BUGS, KNOWN_BUGS, BUG_DETAILS}
}
