/*
 * Adds a checked state to an AppCompatButton. setChecked and toggle store it, and
 * onCreateDrawableState adds state_checked to the drawable state while it is set, so a state-list
 * background can draw the checked look.
 */
package io.test.android.ui.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton

/** A button that keeps a checked state (android:state_checked in its background), for option grids. */
class CheckableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr), Checkable {

    companion object {
        private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(value: Boolean) {
        // The drawable state is refreshed only on a real change, so repeated calls with the same
        // value do nothing.
        if (checked != value) {
            checked = value
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(drawableState, checkedStateSet)
        return drawableState
    }
}
