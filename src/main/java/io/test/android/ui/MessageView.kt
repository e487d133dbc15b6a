/*
 * A message input row with a text field and a send button, inflated from message_layout. A text
 * watcher switches the field background and the send icon between inactive and active looks, and
 * turns button clickability on or off, depending on whether the text is empty. Tapping send passes
 * the current text to actionListener; the field is not cleared here.
 */
package io.test.android.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import io.test.android.R

class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var view: View
    private val input: AppCompatEditText
    /**
     * Exposes the input field so callers can read or change its text.
     */
    val message get() = input
    private val sendButton: AppCompatImageView
    var actionListener: MessageActionListener? = null

    init {
        // Inflated with attachToRoot false and then attached explicitly by addView.
        view =
            LayoutInflater.from(context).inflate(R.layout.message_layout, this, false)
        input = view.findViewById(R.id.input)
        sendButton = view.findViewById(R.id.btn_send)
        addView(view)
        observeInput()
        sendButton.setOnClickListener {
            // The text is sent as it is, with no trimming; taps made while actionListener is null
            // are dropped.
            actionListener?.onMessageSend(input.text.toString())
        }
    }

    private fun observeInput() {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only a fully empty string counts as empty, so whitespace-only text makes the
                // button active.
                if (s.toString().isEmpty()) {
                    message.background = context.getDrawable(R.drawable.edit_text_in_active)
                    sendButton
                        .setImageDrawable(context.getDrawable(R.drawable.ic_send_message))
                    sendButton.isClickable = false
                } else {
                    message.background = context.getDrawable(R.drawable.edit_text_active)
                    sendButton
                        .setImageDrawable(context.getDrawable(R.drawable.ic_send_message_active))
                    sendButton.isClickable = true
                }
            }
        })
    }

    interface MessageActionListener {
        fun onMessageSend(message: String)
    }
}
