/*
 * Shows a fixed list of languages as checkable rows, with each check mark taken from the item's
 * selected flag. A tap only hands the item to the listener, so any change of selection and any
 * rebinding are left to the caller.
 */
package app.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import io.test.android.data.model.LanguageData

/**
 * The languages of the language picker sheet (ui.testcycle.LanguagePickerBottomSheet), the selected one checked;
 * a tap hands the language to the listener.
 */
class LanguageAdapter(
    private val items: List<LanguageData>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(language: LanguageData)
    }

    /**
     * The root of the platform layout is a CheckedTextView, which the cast and the holder rely on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_checked, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = items[position]
        holder.textView.text = language.name
        holder.textView.isChecked = language.selected
        // Set again on every bind, so a recycled row reports the language it now shows.
        holder.textView.setOnClickListener { listener.onItemClick(language) }
    }

    override fun getItemCount() = items.size

    class LanguageViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)
}
