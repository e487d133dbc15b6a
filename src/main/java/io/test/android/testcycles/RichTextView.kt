/*
 * Renders a RichTextData either as HTML in a WebView or as plain text in a text view, and prefers
 * HTML when it is non-blank. setText shows exactly one of the two, or hides both when neither
 * field has non-blank content.
 */
package io.test.android.testcycles

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.RichTextViewBinding
import io.test.android.data.model.RichTextData

class RichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false, so the root is attached explicitly by addView in init.
     */
    private val binding = RichTextViewBinding
        .inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun setText(richText: RichTextData) {
        val htmlText = richText.htmlText
        // Null, empty and whitespace-only values all count as absent. For example, an htmlText of
        // "  " falls through to the plain-text branch.
        if (htmlText != null && !htmlText.isBlank()) {
            binding.description.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            // A transparent background lets the parent's background show behind the HTML.
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
            // '#' would otherwise be read as the start of a URL fragment by loadData
            binding.webView.loadData(htmlText.replace("#", "%23", false), "text/html", "UTF-8")
            return
        }
        val text = richText.text
        if (text != null && !text.isBlank()) {
            binding.webView.visibility = View.GONE
            binding.description.visibility = View.VISIBLE
            binding.description.text = text
            return
        }
        // Reached when both fields are null or blank, so nothing is shown.
        binding.webView.visibility = View.GONE
        binding.description.visibility = View.GONE
    }
}
