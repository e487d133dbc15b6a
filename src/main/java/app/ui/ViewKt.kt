/*
 * View and Activity helpers: clipboard copy, showing and hiding the keyboard, RecyclerView setup,
 * an on-screen check, circular Coil image loading, HTML rendering and debounced clicks.
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

 fun Activity.copyToClipboard(text: String, label: String = "") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard?.setPrimaryClip(clip)
}

 fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

 fun RecyclerView.setupRecyclerView(
    context: Context?,
    adapter: Any?,
    vertical: Boolean = true,
    hasFixedSize: Boolean = false,
    setNestedScrollingEnabled: Boolean = false,
    layoutManager: RecyclerView.LayoutManager? = null
) {
    // With a null context nothing is configured. When no layout manager is given, a
    // LinearLayoutManager in the requested orientation is used, not reversed.
    context?.let {
        val finalLayoutManager = layoutManager ?: LinearLayoutManager(
            context,
            if (vertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL,
            false
        )

        this.layoutManager = finalLayoutManager
        // The adapter must be a RecyclerView.Adapter; otherwise the cast throws
        // ClassCastException.
        this.adapter = adapter as RecyclerView.Adapter<*>
        this.setHasFixedSize(hasFixedSize)
        this.setNestedScrollingEnabled(setNestedScrollingEnabled)
    }
}

fun View.isVisibleOnScreen(): Boolean {
    // True only when the view and its ancestors are visible and some part of it lies inside the
    // visible window area.
    if (!isShown) return false

    val actualPosition = Rect()
    val isGlobalVisible = this.getGlobalVisibleRect(actualPosition)

    return isGlobalVisible
}

 /**
  * Loads the image at filePath through Coil's shared loader, cropped to a circle, with an optional
  * placeholder resource shown while it loads.
  */
 fun AppCompatImageView.loadImage(filePath: String, @DrawableRes placeholderRes: Int? = null) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(filePath)
        .target(this)
        .apply {
            transformations(CircleCropTransformation())
            placeholderRes?.run { placeholder(this) }
        }
        .build()
    imageLoader.enqueue(request)
}

 fun android.webkit.WebView.loadHtml(htmlText: String) {
    // Cache and history are cleared before each load.
    clearCache(true)
    clearHistory()
    loadDataWithBaseURL(
        null,
        htmlText.replace("#", "%23"),
        "text/html",
        "UTF-8",
        null
    )
}

fun TextView.setHtmlText(htmlText: String, isSpanned: Boolean = true) {
    // When isSpanned is false, flag 0 selects legacy mode, which separates blocks with blank
    // lines.
    text = HtmlCompat.fromHtml(htmlText, if (isSpanned) HtmlCompat.FROM_HTML_MODE_COMPACT else 0)
}

/**
 * Ignores clicks until more than thresholdMillis have passed since the last accepted one; ignored
 * clicks do not reset the timer. With 600 ms, clicks at 1000, 1500 and 1700 ms run, skip and run.
 */
fun View.setOnDebouncedClickListener(thresholdMillis: Long = 600L, onClick: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0L

        override fun onClick(v: View) {
            if ((SystemClock.elapsedRealtime() - lastClickTime) > thresholdMillis) {
                lastClickTime = SystemClock.elapsedRealtime()
                onClick()
            }
        }
    })
}

fun View.showKeyboard() {
    // The keyboard is requested only when the view actually takes focus.
    requestFocus().takeIf { it }?.let {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

// A filter chip with its option's key as tag and a close icon (BugListFragment's active filters)
fun createChip(context: Context, text: String, key: String): com.google.android.material.chip.Chip =
    com.google.android.material.chip.Chip(context).apply {
        // Uses Chip's default style with no fixed size, unlike the Context?.createChip extension.
        this.text = text
        tag = key
        isCloseIconVisible = true
    }
