/*
 * Adds a custom error state to the edit text's drawable state, so that state-list backgrounds can
 * show an error look. setErrorState refreshes only when the flag actually changes.
 */
package io.test.android.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.test.android.R

class ErrorStateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        private val errorStateSet = intArrayOf(R.attr.state_error)
    }

    private var errorState = false

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setErrorState(value: Boolean) {
        if (errorState != value) {
            errorState = value
            refreshDrawableState()
        }
    }

    fun setType(value: Int) {
        inputType = value
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (errorState) {
            // One extra slot is reserved, because mergeDrawableStates writes into the free space
            // at the end of the array.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            return mergeDrawableStates(drawableState, errorStateSet)!!
        }
        return super.onCreateDrawableState(extraSpace)!!
    }

    /**
     * Turning this off makes the field non-editable, non-focusable and cursorless, not merely
     * disabled.
     */
    fun setUpdateAllowed(value: Boolean) {
        isEnabled = value
        isFocusable = value
        isFocusableInTouchMode = value
        isCursorVisible = value
    }

    fun getTrimmedText(): String =
        text?.toString()?.trim() ?: ""
}
