/*
 * Shows a title above plain text that can optionally be collapsed. The view starts unexpandable,
 * and setContent hides the details whenever the text is blank. setExpanded(true) adds an arrow and
 * makes the title toggle the details. The toggle reads the details' visibility as its only state.
 */
package io.test.android.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.TextContentWithTitleBinding
import io.test.android.R

/**
 * A local alias for the details text view of the binding.
 */
private val TextContentWithTitleBinding.bugFieldDetailsTv get() = bugFieldDetailsText

class TextContentWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TextContentWithTitleBinding.inflate(LayoutInflater.from(context), this)

    private val expandIcon: Drawable?
    private val collapseIcon: Drawable?

    init {
        orientation = VERTICAL
        binding.titleLineView.isVisible = true
        expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)
        collapseIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up)
        // Starts with no arrow and no tap handler. The title line stays visible because
        // showTitleLine defaults to true.
        setExpanded(false)
    }

    fun setContent(titleRes: Int, contentData: String, largeTitle: Boolean = false) {
        binding.bugFieldTitleText.setText(titleRes)
        binding.bugFieldDetailsTv.setText(contentData)
        // Blank text, including text that is only whitespace, hides the details view, so an empty
        // field takes up no space.
        binding.bugFieldDetailsTv.isVisible = contentData.isNotBlank()
        // Passing false leaves the current size unchanged instead of restoring the default, so a
        // reused view keeps an earlier 16sp title.
        if (largeTitle) {
            binding.bugFieldTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    /**
     * True adds the collapse arrow and the tap handler, and false only removes the arrow. The
     * visibility of the details is left as it was.
     */
    fun setExpanded(isExpanded: Boolean, showTitleLine: Boolean = true) {
        if (isExpanded) {
            binding.bugFieldTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                collapseIcon,
                null
            )
            binding.bugFieldTitleText.setOnClickListener {
                toggleContent()
            }
        } else {
            binding.bugFieldTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        binding.titleLineView.isVisible = showTitleLine
    }

    private fun toggleContent() {
        // Visible details are hidden and get the down arrow. Hidden details are shown and get the
        // up arrow.
        val isExpanded = binding.bugFieldDetailsTv.isVisible
        binding.bugFieldDetailsTv.isVisible = !isExpanded
        if (isExpanded) {
            binding.bugFieldTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                expandIcon,
                null
            )
        } else {
            binding.bugFieldTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                collapseIcon,
                null
            )
        }
    }
}
