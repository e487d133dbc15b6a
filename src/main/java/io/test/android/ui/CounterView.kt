/*
 * Provides a numeric stepper: an editable number between minus and plus buttons. The buttons step
 * the value by one, stopping at 0 and 60, and call hideKeyboard. Gaining focus shows the cursor
 * and an active background and calls showKeyboard, and the Done key drops focus. A text watcher
 * corrects every change in place: leading zeros are stripped, values above 60 become 60 and
 * unparsable text becomes 0. Its own setText calls run it again, and that recursion ends once the
 * text needs no more correction. count reads the field and gives null for 0 or non-numeric text.
 */
package io.test.android.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.hideKeyboard
import app.ui.showKeyboard
import io.test.android.R
import app.ui.binding.CounterViewBinding

private val CounterViewBinding.counterValueTextView get() = counterValue

class CounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this layout and added in init, so the binding's root becomes a
     * child of this LinearLayout.
     */
    private val binding: CounterViewBinding = CounterViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        setupIncreaseButton()
        setupDecreaseButton()
        setupFocusListeners()
        setupEditorAction()
        setupTextWatcher()
    }

    /**
     * Parses the current text on each read, e.g. "12" gives 12, while "0" and an empty field both
     * give null.
     */
    val count: Int?
        get() = binding.counterValueTextView.text.toString().toIntOrNull()?.takeIf { it != 0 }

    private fun onCounterClick(view: View) {
        showCursor()
        moveCursorToEnd()
    }

    private fun onDecreaseClick(view: View) {
        // An empty field is set to 0 first so the step has a number to parse; otherwise parsing ""
        // fails and the step keeps the empty text.
        fillZeroIfEmpty()
        hideCursor()
        moveCursorToEnd()
        hideKeyboard()
        setText(getDecreasedValue())
    }

    private fun onIncreaseClick(view: View) {
        fillZeroIfEmpty()
        hideCursor()
        hideKeyboard()
        moveCursorToEnd()
        setText(getIncreasedValue())
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            clearZeroText()
            showCursor()
            showKeyboard()
            // The field has no background until it gains focus, and losing focus removes the
            // background again.
            binding.counterValueTextView.background = binding.counterValueTextView.context?.let {
                ContextCompat.getDrawable(it, R.drawable.edit_text_active_without_radius)
            }
        } else {
            binding.counterValueTextView.background = null
        }
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Clearing focus also runs onFocusChanged with false, which removes the active
            // background.
            binding.counterValueTextView.clearFocus()
            hideKeyboard()
            return true
        }
        return false
    }

    private fun getDecreasedValue(): String {
        return try {
            val value = getOnlyDigitsFromEnteredText()
            // Never goes below 0, e.g. "5" gives "4" and "0" stays "0"; when parsing fails, the
            // current text is returned unchanged.
            if (value.toInt() == 0) value else (value.toInt() - 1).toString()
        } catch (e: NumberFormatException) {
            binding.counterValueTextView.text.toString()
        }
    }

    private fun getIncreasedValue(): String {
        return try {
            val value = getOnlyDigitsFromEnteredText()
            // Stops at 60, e.g. "59" gives "60" and "60" stays "60"; when parsing fails, a
            // max-value toast appears and the text is kept.
            if (value.toInt() < 60) (value.toInt() + 1).toString() else value
        } catch (e: NumberFormatException) {
            Toast.makeText(context, context.getString(R.string.label_max_value_reached), Toast.LENGTH_SHORT).show()
            binding.counterValueTextView.text.toString()
        }
    }

    private fun getOnlyDigitsFromEnteredText(): String {
        return binding.counterValueTextView.text.toString().replace(Regex("[^z0-9]"), "")
    }

    private fun setText(value: String) {
        binding.counterValueTextView.setText(value)
    }

    private fun clearZeroText() {
        if (binding.counterValueTextView.text.toString() == "0") binding.counterValueTextView.setText("")
    }

    private fun fillZeroIfEmpty() {
        if (binding.counterValueTextView.text.toString().isEmpty()) binding.counterValueTextView.setText("0")
    }

    private fun moveCursorToEnd() {
        binding.counterValueTextView.setSelection(binding.counterValueTextView.text.toString().length)
    }

    private fun showCursor() {
        binding.counterValueTextView.isCursorVisible = true
    }

    private fun hideCursor() {
        binding.counterValueTextView.isCursorVisible = false
    }

    private fun setupIncreaseButton() {
        binding.plus.setOnClickListener(::onIncreaseClick)
    }

    private fun setupDecreaseButton() {
        binding.minus.setOnClickListener(::onDecreaseClick)
    }

    private fun setupFocusListeners() {
        binding.counterValueTextView.background = null
        binding.counterValueTextView.setOnFocusChangeListener(::onFocusChanged)
        binding.counterValueTextView.setOnClickListener(::onCounterClick)
    }

    private fun setupEditorAction() {
        binding.counterValueTextView.setOnEditorActionListener(::onEditorAction)
    }

    private fun setupTextWatcher() {
        binding.counterValueTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Strips leading zeros, caps the value at 60 and falls back to 0 for non-numeric input.
                try {
                    val value = s.toString().toInt()
                    when {
                        // E.g. "07" becomes "7"; that setText runs the watcher again, and "7"
                        // matches no branch, so the recursion stops there.
                        s.toString().length > 1 && s.toString().startsWith("0") -> {
                            binding.counterValueTextView.setText(value.toString())
                            showCursor()
                            moveCursorToEnd()
                        }

                        // E.g. "75" becomes "60", and the re-run with "60" changes nothing.
                        value > 60 -> {
                            binding.counterValueTextView.setText("60")
                            showCursor()
                            moveCursorToEnd()
                        }

                        s.toString().endsWith("00") && value < 60 -> {
                            binding.counterValueTextView.setText("0")
                            showCursor()
                            moveCursorToEnd()
                        }
                    }
                } catch (e: Exception) {
                    // Empty text, such as after deleting every digit, also lands here and becomes
                    // 0, with the cursor shown at its end.
                    binding.counterValueTextView.setText("0")
                    showCursor()
                    moveCursorToEnd()
                }
            }
        })
    }
}
