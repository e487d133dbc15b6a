/*
 * Shows a fixed list of terms-of-test rows, each with a localized label, either an icon or a
 * language name, and a tinted background. Tapping a row's info view passes three resource ids from
 * that row's data to the onInfoClick lambda.
 */
package app.chat

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsOfTestItemBinding
import io.test.android.data.model.TermsOfTestData

/**
 * The list is fixed at construction and has no setter, so new content needs a new adapter.
 */
class TermsOfTestAdapter(
    private val termsOfTestData: List<TermsOfTestData>,
    private val onInfoClick: (Int, Int, Int) -> Unit
) : RecyclerView.Adapter<TermsOfTestAdapter.TermsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder =
        TermsViewHolder(
            TermsOfTestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: TermsViewHolder, position: Int) =
        holder.bind(termsOfTestData[position])

    override fun getItemCount() = termsOfTestData.size

    inner class TermsViewHolder(private val binding: TermsOfTestItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(termsOfTestData: TermsOfTestData) {
            val context = binding.root.context
            with(binding) {
                // labelId is a string resource id, resolved against the row's context.
                label.text = context.getString(termsOfTestData.labelId)
                // A blank language (empty or only whitespace) shows the icon resource. Any other
                // value hides the icon and shows the language text instead.
                if (termsOfTestData.language.isBlank()) {
                    imageView.visibility = View.VISIBLE
                    languageName.visibility = View.GONE
                    imageView.setImageResource(termsOfTestData.icon)
                } else {
                    imageView.visibility = View.GONE
                    languageName.visibility = View.VISIBLE
                    languageName.text =
                        termsOfTestData.language
                }
                // backgroundColor is a color resource id, resolved to a color and applied as a
                // tint, not as a new background.
                iconAndTextContainer.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, termsOfTestData.backgroundColor))
                info.setOnClickListener {
                    // The lambda gets the label, message and ternary action ids in that order,
                    // taken from the item bound to this row.
                    onInfoClick(termsOfTestData.labelId, termsOfTestData.messageId, termsOfTestData.ternaryActionId)
                }
            }
        }
    }
}
