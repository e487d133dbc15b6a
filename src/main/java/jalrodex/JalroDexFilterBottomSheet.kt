/*
 * A bottom sheet that shows sort options in a list and job types as chips, both built from the
 * filter options JalroDexViewModel loads, and writes the choice to that view model's filters
 * value. The view model is taken from the activity, so the page that opens the sheet sees the new
 * value. onViewCreated starts observing the options before it calls loadFilters. Each emission
 * marks the selected sort item again and rebuilds the chips from the current filters.
 */
package jalrodex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.storedViewModel
import app.ui.binding.JalroDexFiltersBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import io.test.android.data.model.JalroDexFilterSortByData
import io.test.android.data.model.JalroDexFilterTaskTypeData
import io.test.android.data.model.SelectedJalroDexFilters
import org.koin.core.parameter.emptyParametersHolder

// The single jobs' filter sheet (written from JalroDexFragment's call): the sort order and the job types offered by
// `jobs/filters`; "apply" hands the choice to the page's ViewModel (the activity's, as JalroDexFragment's).
class JalroDexFilterBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: JalroDexFiltersBinding
    private val sortByAdapter = FilterSortByAdapter()
    /**
     * Lazy because requireActivity works only once the sheet is attached; it is first read in
     * onViewCreated.
     */
    private val viewModel by lazy { storedViewModel(requireActivity(), JalroDexViewModel::class) { emptyParametersHolder() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JalroDexFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sortByList.layoutManager = LinearLayoutManager(requireContext())
        binding.sortByList.adapter = sortByAdapter
        binding.resetAll.setOnClickListener {
            // Reset changes only the sheet's controls; the view model's filters stay as they are
            // until apply is pressed.
            sortByAdapter.selectFirstItem()
            binding.taskTypeChipGroup.children.forEach { (it as Chip).isChecked = false }
        }
        binding.applyFilters.setOnClickListener {
            // A null key from the adapter falls back to the default sort value for key, while id
            // and name become empty strings.
            val (key, name) = sortByAdapter.getSelectedKeyAndName()
            val taskTypes = binding.taskTypeChipGroup.children.map { it as Chip }.filter { it.isChecked }
                .map { JalroDexFilterTaskTypeData(it.tag.toString(), it.text.toString()) }.toMutableList()
            viewModel.filters.value = SelectedJalroDexFilters(
                JalroDexFilterSortByData(id = key.orEmpty(), key = key ?: SelectedJalroDexFilters.SORT_BY_DATE_DEFAULT_VALUE, name = name.orEmpty()),
                taskTypes,
            )
            dismiss()
        }
        viewModel.filterOptions().observe(viewLifecycleOwner) { options ->
            if (options == null) return@observe
            val selected = viewModel.filters.value
            val sortBy = options.sortByData.orEmpty()
            // With a stored sort key, only the items with that key are marked; with no filters
            // yet, only index 0 is. For three items and no filters, the first item is selected and
            // the other two are not.
            sortBy.forEachIndexed { index, item ->
                item.isSelected = selected?.jalroDexFilterSortByData?.key?.let { it == item.key } ?: (index == 0)
            }
            sortByAdapter.submitList(sortBy)
            // The old chips are removed first so that a repeated emission does not add duplicates.
            binding.taskTypeChipGroup.removeAllViews()
            options.filterTaskData.orEmpty().forEach { type ->
                binding.taskTypeChipGroup.addView(Chip(requireContext()).apply {
                    text = type.name
                    tag = type.key
                    isCheckable = true
                    isChecked = selected?.jalroDexFilterTaskTypeData?.any { it.key == type.key } == true
                })
            }
        }
        viewModel.loadFilters()
    }

    companion object {
        fun newInstance() = JalroDexFilterBottomSheet()
    }
}
