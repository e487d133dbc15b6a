/*
 * Shows a title above rich-text content and can let the user collapse it. setTitleAndContent fills
 * both views. setExpanded(true) puts a collapse arrow on the title and makes the title tappable.
 * Each tap then flips the content's visibility and swaps the arrow.
 */
package io.test.android.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.HtmlContentWithTitleBinding
import io.test.android.R
import io.test.android.data.model.RichTextData

class HtmlContentWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = HtmlContentWithTitleBinding.inflate(LayoutInflater.from(context), this)

    private val expandIcon: Drawable?
    private val collapseIcon: Drawable?

    init {
        orientation = VERTICAL
        binding.titleLineView.isVisible = true
        // The arrow drawables are loaded once here and reused on every toggle.
        expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)
        collapseIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up)
    }

    fun setTitleAndContent(
        titleRes: Int,
        content: RichTextData
    ) {
        binding.contentTitleTv.setText(titleRes)
        binding.htmlContentView.setText(content)
    }

    /**
     * True adds the arrow and the tap handler, and false only clears the arrow. Neither branch
     * changes whether the content is currently visible.
     */
    fun setExpanded(isExpanded: Boolean, showTitleLine: Boolean = true) {
        if (isExpanded) {
            binding.contentTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                collapseIcon,
                null
            )
            binding.contentTitleTv.setOnClickListener {
                toggleContent()
            }
        } else {
            binding.contentTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        // The title line's visibility is set separately from the expand state, so it can be hidden
        // either way.
        binding.titleLineView.isVisible = showTitleLine
    }

    private fun toggleContent() {
        // The content's current visibility is the only state. Visible content becomes hidden and
        // shows the down arrow, and hidden content becomes visible and shows the up arrow.
        val isExpanded = binding.htmlContentView.isVisible
        binding.htmlContentView.isVisible = !isExpanded
        if (isExpanded) {
            binding.contentTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                expandIcon,
                null
            )
        } else {
            binding.contentTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                collapseIcon,
                null
            )
        }
    }
}
