/*
 * A bottom sheet that builds its controls from the FilterData in its arguments and the filters
 * currently selected in BugListViewModel, then writes the user's choice back to that view model.
 * setupContent sets up the three two-way toggles with pair and adds one checkable chip per feature
 * and per severity, each tagged with its option key. On apply, checkedOptions looks the chips up
 * by that tag to build a BugListFilter; reset clears the view model's filters instead. Both
 * buttons dismiss the sheet, and the view model changes only when one of them is pressed.
 */
package io.test.android.testcycles.fragment

import android.os.Bundle
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import app.bug.detail.BugListViewModel
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.ui.binding.BugsFilterBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.test.android.R
import io.test.android.data.model.BugListFilter
import io.test.android.data.model.BugsOrder
import io.test.android.data.model.BugsOwner
import io.test.android.data.model.FensaTraAvailable
import io.test.android.data.model.FilterData
import io.test.android.data.model.OptionData

// The bug list's filter sheet (BugListFragment.showFilterDialog), written from its caller and its binding: sort order,
// submitter, reproduction availability and the cycle's features and types (the filter options of `bug_filters`).
// Applying hands the filter to the bug list's ViewModel, which both share through the activity.
class FiltersFragment : PermissionBottomSheet<BugsFilterBinding, BugListViewModel>(BugListViewModel::class) {

    override fun createBinding(): BugsFilterBinding = BugsFilterBinding.inflate(layoutInflater)

    override fun setupContent(savedInstanceState: Bundle?, behavior: BottomSheetBehavior<*>?) {
        // A missing argument falls back to FilterData's defaults rather than failing.
        val filterData = arguments?.getParcelable<FilterData>(KEY_FILTER_DATA) ?: FilterData()
        val selected = viewModel.selectedFilters.value
        with(binding) {
            newBugs.setText(R.string.newest_reports)
            oldestBugs.setText(R.string.oldest_reports)
            allBugs.setText(R.string.all_bugs)
            myBugs.setText(R.string.my_bugs)
            allReports.setText(R.string.label_all_reports)
            onlyAvailableReproductions.setText(R.string.label_available_for_reproduction)
            // Each pair starts on its first button unless the current selection matches the
            // second, so with no selection every pair starts on newest, all bugs and all reports.
            pair(newBugs, oldestBugs, selected?.order?.key == BugsOrder.OLDEST.value)
            pair(allBugs, myBugs, selected?.owner?.key == BugsOwner.MY.value)
            // The stored key is a string, so it is compared through toBoolean: only a key equal to
            // true, ignoring case, selects the second button, and a null key gives false.
            pair(allReports, onlyAvailableReproductions, selected?.availableForReproduction?.key.toBoolean())
            addOptions(featuresContainer, filterData.features, selected?.features.orEmpty())
            addOptions(typesContainer, filterData.severities, selected?.types.orEmpty())
            resetAll.setOnClickListener {
                viewModel.clearFilters()
                dismiss()
            }
            applyFilters.setOnClickListener {
                // Order, owner and availability always get one of their two options, while
                // features and types hold only the checked chips and may be empty.
                viewModel.applyFilters(
                    BugListFilter(
                        features = checkedOptions(featuresContainer, filterData.features),
                        types = checkedOptions(typesContainer, filterData.severities),
                        order = if (oldestBugs.isChecked) OptionData(BugsOrder.OLDEST.value, getString(R.string.oldest_reports))
                        else OptionData(BugsOrder.NEWEST.value, getString(R.string.newest_reports)),
                        owner = if (myBugs.isChecked) OptionData(BugsOwner.MY.value, getString(R.string.my_bugs))
                        else OptionData(BugsOwner.ALL.value, getString(R.string.all_bugs)),
                        availableForReproduction = if (onlyAvailableReproductions.isChecked)
                            OptionData(FensaTraAvailable.AVAILABLE.value.toString(), getString(R.string.label_available_for_reproduction))
                        else OptionData(FensaTraAvailable.ALL_REPORTS.value.toString(), getString(R.string.label_all_reports))
                    )
                )
                dismiss()
            }
        }
    }

    override fun onViewModelReady(viewModel: BaseViewModel) {}

    // Two choices of which one is checked: the second when [second] is true
    private fun pair(first: CompoundButton, other: CompoundButton, second: Boolean) {
        // The checked states are set before the listeners are attached, so this first assignment
        // triggers neither. After that, a change on either side flips the other and exactly one
        // stays checked. Each flip re-enters the other listener, which writes back a value the
        // button already has; setChecked ignores an unchanged value, so the loop stops there.
        first.isChecked = !second
        other.isChecked = second
        first.setOnCheckedChangeListener { _, checked -> other.isChecked = !checked }
        other.setOnCheckedChangeListener { _, checked -> first.isChecked = !checked }
    }

    private fun addOptions(group: ChipGroup, options: List<OptionData>, selected: List<OptionData>) {
        options.forEach { option ->
            group.addView(Chip(requireContext()).apply {
                text = option.name
                // The option key becomes the chip's tag so checkedOptions can find the chip again
                // with findViewWithTag.
                tag = option.key
                isCheckable = true
                // Matching is by key only, so a selected option whose name has changed still
                // checks its chip.
                isChecked = selected.any { it.key == option.key }
            })
        }
    }

    /**
     * An option whose chip is not found counts as unchecked; if two options share a key,
     * findViewWithTag returns the same chip for both.
     */
    private fun checkedOptions(group: ChipGroup, options: List<OptionData>): MutableList<OptionData> =
        options.filter { option -> (group.findViewWithTag<Chip>(option.key))?.isChecked == true }.toMutableList()

    companion object {
        private const val KEY_FILTER_DATA = "key_filter_data"

        fun newInstance(filterData: FilterData) = FiltersFragment().apply {
            arguments = bundleOf(KEY_FILTER_DATA to filterData)
        }
    }
}
