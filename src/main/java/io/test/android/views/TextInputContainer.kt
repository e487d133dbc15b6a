/*
 * Wraps an error-aware input and an error text in a vertical layout. A text watcher is attached
 * only while the input has focus. While attached, each change is forwarded to textChangeListener,
 * and any non-empty text hides the error. Losing focus detaches the watcher and calls onFocusLost.
 * showError toggles both the input's error state and the error text's visibility.
 */
package io.test.android.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextInputWithErrorBinding

class TextInputContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attrs, style) {

    companion object {
        /**
         * Declaring this inside the class's companion lets it reach the private binding and
         * textWatcher.
         */
        private fun TextInputContainer.onFocusChanged(
            view: View,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                binding.contentInput.removeTextChangedListener(textWatcher)
                textChangeListener?.onFocusLost()
            } else {
                // Because the watcher is attached only on focus, setText calls made while the
                // field is unfocused do not notify the listener.
                binding.contentInput.addTextChangedListener(textWatcher)
            }
        }
    }

    private val binding: TextInputWithErrorBinding =
        TextInputWithErrorBinding.inflate(LayoutInflater.from(context), this)

    var textChangeListener: TextChangeListener? = null

    init {
        orientation = LinearLayout.VERTICAL
        // The lambda only runs on later focus changes, by which time textWatcher, declared below,
        // has been initialized.
        binding.contentInput.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(
                v,
                hasFocus
            )
        }
    }

    fun applyDefaultInputType() {
        binding.contentInput.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT)
    }

    fun resetEnabled() {
        binding.contentInput.setEnabled(false) // briefly disables, then re-enables the input
        binding.contentInput.setEnabled(true)
    }

    /**
     * The default of -1 keeps the previous error message, so showError(true) alone re-shows the
     * old text.
     */
    fun showError(value: Boolean, error: Int = -1) {
        binding.contentInput.setErrorState(value)
        if (error != -1) {
            binding.errorText.setText(error)
        }
        binding.errorText.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setSelectedState(value: Boolean) {
        binding.contentInput.isSelected = value
    }

    fun getText(): String {
        return binding.contentInput.getText().toString()
    }

    fun setHint(hint: Int) {
        if (hint != 0) {
            binding.contentInput.setHint(hint)
        } else {
            // A resource id of 0 clears the hint through the String overload.
            setHint("")
        }
    }

    fun setInputType(value: Int) {
        binding.contentInput.setType(value)
    }

    fun setMinHeight(value: Int) {
        binding.contentInput.setMinimumHeight(value)
    }

    fun setText(value: String?) {
        binding.contentInput.setText(value)
        binding.contentInput.text?.let {
            // For non-blank text, the cursor moves to the end.
            if (!it.isBlank()) {
                binding.contentInput.setSelection(binding.contentInput.text?.length ?: 0)
            }
        }
    }

    fun setUpdateAllowed(value: Boolean) {
        isEnabled = value
        binding.contentInput.setUpdateAllowed(value)
    }

    fun setHint(hint: String?) {
        binding.contentInput.setHint(hint)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            textChangeListener?.onTextChanged(s?.toString())
            // Only the error is hidden here. The message text stays for the next showError(true).
            if (s != null && s.isNotEmpty()) {
                showError(false)
            }
        }
    }

    interface TextChangeListener {
        fun onTextChanged(text: String?)
        /**
         * The default lets implementers ignore focus loss.
         */
        fun onFocusLost() {}
    }
}
