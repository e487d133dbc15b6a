/*
 * Makes a text view act as a spinner. A click opens a modal list popup under it, filled from a
 * string adapter. Choosing an item sets the view's text, tells the listener and closes the popup.
 * isSelected stays true while the popup is open and is cleared on any dismissal. setItems replaces
 * the adapter's contents.
 */
package io.test.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import io.test.android.R

class DropdownSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val popup = ListPopupWindow(context)
    private val adapter = ArrayAdapter<String>(context, R.layout.spinner_item_view)
    private var itemSelectedListener: ItemSelectedListener? = null

    init {
        popup.apply {
            setAnchorView(this@DropdownSpinner)
            setAdapter(adapter)
            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_white_with_border))
            setModal(true)
            setVerticalOffset(resources.getDimensionPixelOffset(R.dimen.space_tiny))
            // The shown text and the listener receive the same adapter item for the tapped
            // position.
            setOnItemClickListener { _, _, position, _ ->
                setText(adapter.getItem(position))
                itemSelectedListener?.onItemSelected(adapter.getItem(position))
                dismiss()
            }
            // This runs for every way the popup closes, including item taps and outside taps.
            setOnDismissListener {
                this@DropdownSpinner.isSelected = false
            }
        }
        setBackgroundResource(R.drawable.bg_spinner)
        setOnClickListener {
            // The width is matched to the view on each open. Six items exceed the limit of 5 and
            // get the fixed height, while five or fewer wrap their content.
            if (isEnabled && !popup.isShowing) {
                popup.setContentWidth(this@DropdownSpinner.width)
                popup.setHeight(
                    if (adapter.count > POPUP_ITEMS_LIMIT) {
                        resources.getDimensionPixelOffset(R.dimen.popup_height)
                    } else {
                        ListPopupWindow.WRAP_CONTENT
                    }
                )
                isSelected = true
                popup.show()
            }
        }
    }

    fun setItemSelectedListener(listener: ItemSelectedListener?) {
        itemSelectedListener = listener
    }

    /**
     * A null or empty list leaves the popup with no items.
     */
    fun setItems(items: List<String>?) {
        adapter.clear()
        if (!items.isNullOrEmpty()) {
            adapter.addAll(items)
        }
    }

    interface ItemSelectedListener {
        fun onItemSelected(item: String?)
    }

    companion object {
        private const val POPUP_ITEMS_LIMIT = 5
    }
}
