/*
 * Renders a severity bug field as a title, an error line and a three-column grid of selectable
 * options, one cell per severity option of the field. bind builds a fresh OptionAdapter on each
 * call and marks at most one option as selected, by matching its value to the field's current
 * value. Each option cell shows a label and an icon looked up by name from the severity style.
 * Tapping a cell only reports the chosen value to the listener, so the grid's highlight changes
 * once the field is bound again with the new value.
 */
package io.test.android.submission

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BugFieldSingleSelectionBinding
import app.ui.binding.SelectionButtonBinding
import app.ui.getDrawableResourceId
import coil.load
import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.SingleSelectionBugFieldOption
import io.test.android.severityStyle

class SeverityBugFieldViewHolder(
  viewBinding: BugFieldSingleSelectionBinding,
  private var listener: BugFieldsAdapter.BugFieldActionListener? = null
) : BugFieldsAdapter.BugFieldViewHolder(viewBinding.root) {
  private val context: Context = viewBinding.root.context
  private val titleText: AppCompatTextView = viewBinding.titleTv
  private val errorText: AppCompatTextView = viewBinding.errorTv
  private val fieldSelector: RecyclerView = viewBinding.fieldSelector

  /**
   * Only BugFieldSeverity items are drawn; any other variant leaves the views showing whatever
   * they showed before.
   */
  override fun bind(bugFieldItem: BugField) {
    when (bugFieldItem) {
      is BugField.BugFieldSeverity -> {
        titleText.text = bugFieldItem.label
        titleText.isEnabled = !bugFieldItem.updateDisabled
        fieldSelector.layoutManager = GridLayoutManager(context, 3)

        val severityOptions = bugFieldItem.severityOptions
        val adapterData = severityOptions.map {
          SingleSelectionBugFieldOption(
            fieldOption = it
          )
        }
        // firstOrNull marks just the first option whose value equals the field value, so with
        // duplicates only one is highlighted, and with no match nothing is selected.
        adapterData.firstOrNull { it.fieldOption.value == bugFieldItem.value }?.selected = true
        // A new adapter replaces the old one on every bind, so the selection and enabled state
        // always come from the current item rather than from earlier taps.
        fieldSelector.adapter = OptionAdapter(
          items = adapterData,
          enabled = !bugFieldItem.updateDisabled
        )
        errorText.isVisible = bugFieldItem.showError
      }

      else -> Unit
    }
  }

  /**
   * The option list is fixed at construction and never changed afterwards, so no notify calls are
   * needed.
   */
  inner class OptionAdapter(
    private val items: List<SingleSelectionBugFieldOption>,
    private val enabled: Boolean
  ) :
    RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(private val binding: SelectionButtonBinding) :
      RecyclerView.ViewHolder(binding.root) {

      fun bindSelection(singleSelectionOption: SingleSelectionBugFieldOption) {
        binding.container.isEnabled = enabled
        binding.selectionText.text = singleSelectionOption.fieldOption.label
        // The icon name is "ic_" followed by the second value of the pair that severityStyle
        // returns for this option's value.
        val iconRes: Int = context.getDrawableResourceId(
          drawableName = "ic_${
            severityStyle(
              severity = singleSelectionOption.fieldOption.value
            ).second
          }"
        )
        binding.selectionIcon.load(iconRes)
        // When no drawable has that name the lookup yields Resources.ID_NULL, and the icon view is
        // hidden instead of being left blank.
        binding.selectionIcon.isVisible = iconRes != Resources.ID_NULL
        binding.selectionText.isSelected = singleSelectionOption.selected
        binding.selectionIcon.isSelected = singleSelectionOption.selected
        binding.container.isSelected = singleSelectionOption.selected
        // The listener is told that the severity field changed to this option's value; with no
        // listener the tap does nothing. The cell's own selected state is not changed here.
        binding.container.setOnClickListener {
          listener?.onFieldValueChanged(
            BugFieldType.BUG_FIELD_SEVERITY,
            singleSelectionOption.fieldOption.value,
            true
          )
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
      return OptionViewHolder(
        SelectionButtonBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
      val item = items[position]
      holder.bindSelection(item)
    }
  }
}
