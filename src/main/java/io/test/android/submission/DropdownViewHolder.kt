/*
 * Renders a single-choice dropdown for language, feature or bug-type entries, each a key/value
 * pair. bind shows the labels, displays the label that matches the stored key, and installs a
 * selection listener. That listener maps the chosen label back to its key and reports it through
 * the adapter's listener as an optional value.
 */
package io.test.android.submission

import android.content.Context
import android.widget.TextView
import app.ui.binding.BugFieldDropdownBinding
import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldKeyValueData
import io.test.android.views.DropdownSpinner

class DropdownViewHolder(viewBinding: BugFieldDropdownBinding, private var listener: BugFieldsAdapter.BugFieldActionListener?) :
    BugFieldsAdapter.BugFieldViewHolder(viewBinding.root) {
    private val context: Context = viewBinding.root.context
    private val titleView: TextView = viewBinding.titleText
    private val spinner: DropdownSpinner = viewBinding.fieldSelector

    override fun bind(bugFieldItem: BugField) {
        // A blank label falls back to the field type's string resource.
        titleView.text = if (bugFieldItem.label.isBlank()) context.getString(bugFieldItem.bugFieldType.labelId)
        else bugFieldItem.label
        titleView.isEnabled = !bugFieldItem.updateDisabled

        spinner.setHint(bugFieldItem.bugFieldType.hintId)
        // The spinner is locked while every field is in AI mode or while this field forbids
        // updates.
        spinner.isEnabled = !isAllInAiMode() && !bugFieldItem.updateDisabled

        // Other field types get no items set.
        when (bugFieldItem) {
            is BugField.BugFieldLanguage -> {
                spinner.setItems(bugFieldItem.languages.map(BugFieldKeyValueData::value))
                // The field's value holds a key, and the spinner shows that key's label. When no
                // entry matches, the spinner text is set to null.
                spinner.text = bugFieldItem.languages.firstOrNull { it.key == bugFieldItem.value }?.value
            }
            is BugField.BugFieldFeature -> {
                spinner.setItems(bugFieldItem.features.map(BugFieldKeyValueData::value))
                spinner.text = bugFieldItem.features.firstOrNull { it.key == bugFieldItem.value }?.value
            }
            is BugField.BugFieldBugType -> {
                spinner.setItems(bugFieldItem.bugTypes.map(BugFieldKeyValueData::value))
                spinner.text = bugFieldItem.bugTypes.firstOrNull { it.key == bugFieldItem.value }?.value
            }
            else -> {
                /*NoOp*/
            }
        }

        // A new listener is set on each bind, so a recycled holder reports for the field it
        // currently shows.
        spinner.setItemSelectedListener(DropdownItemSelectedListener(bugFieldItem, this))
    }

    class DropdownItemSelectedListener(private val bugField: BugField, private val holder: DropdownViewHolder) :
        DropdownSpinner.ItemSelectedListener {
        override fun onItemSelected(value: String?) {
            // A null selection is treated as an empty string.
            var selectedValue = value ?: ""
            val keyValue = when (bugField) {
                is BugField.BugFieldLanguage -> bugField.languages.firstOrNull { it.value == selectedValue }
                is BugField.BugFieldFeature -> bugField.features.firstOrNull { it.value == selectedValue }
                is BugField.BugFieldBugType -> bugField.bugTypes.firstOrNull { it.value == selectedValue }
                else -> null
            }

            // Report the key of the matching entry, falling back to the displayed value
            keyValue?.let {
                // For example, with entries [(k1, "Label 1")], choosing "Label 1" reports k1. A
                // null key or no matching entry leaves the label itself.
                it.key?.let { key -> selectedValue = key }
            }

            // The optional flag is always true for dropdown changes.
            holder.listener?.onFieldValueChanged(bugField.bugFieldType, selectedValue, true)
        }
    }
}
