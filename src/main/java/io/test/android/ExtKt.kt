/*
 * Android UI helpers: a debounced text watcher for EditText, snackbar display on a
 * CoordinatorLayout, and two lookups that turn a category or severity string into a (file name,
 * hex color) pair. The resource-based snackbar function resolves its string and passes every
 * argument on to the message-based one. Each call to the debounced watcher keeps its own pending
 * job and last query in the closure. The two style lookups hold no state.
 */
package io.test.android

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.ui.tintDrawable
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun EditText.addDebouncedTextWatcher(
    minimumInterval: Long = 600L,
    input: (query: String) -> Unit
) {
    // These closure variables belong to this one call, so each EditText gets its own debounce
    // state.
    var typingJob: Job? = null
    var previousQuery = ""

    // The Main dispatcher makes input run on the UI thread. SupervisorJob keeps the scope usable
    // after its child jobs are cancelled.
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                val query: String = s.toString()
                // Text identical to the last seen query does not restart the timer.
                if (previousQuery != query) {
                    // Cancelling the pending job restarts the wait. With the default of 600:
                    // typing "a" and then "ab" 200 ms later cancels the "a" job, so only "ab" is
                    // delivered, 600 ms after the last keystroke.
                    typingJob?.cancel()
                    previousQuery = query
                    // Only deliver the query if the text has not changed during the delay
                    typingJob = scope.launch {
                        delay(minimumInterval)
                        if (previousQuery == query) {
                            input(query)
                        }
                    }
                }
            }
        }
    })
}

fun CoordinatorLayout.showSnackbarResource(
    @StringRes message: Int,
    @DrawableRes icon: Int = -1,
    @ColorRes tint: Int = R.color.Orange,
    length: Int = Snackbar.LENGTH_LONG,
    hasDismiss: Boolean = true,
    dismissAction: () -> Unit = {}
) {
    showSnackbarMessage(context.getString(message), icon, tint, length, hasDismiss, dismissAction)
}

fun CoordinatorLayout.showSnackbarMessage(
    message: String,
    @DrawableRes icon: Int = -1,
    @ColorRes tint: Int = R.color.Orange,
    length: Int = Snackbar.LENGTH_LONG,
    hasDismiss: Boolean = true,
    dismissAction: () -> Unit = {}
) {
    // Clearing every child view drops any snackbar already shown here before the new one is added.
    // Raising the layout keeps it drawn above its siblings.
    removeAllViews()
    this.bringToFront()

    val snackbar = Snackbar.make(this, message, length)
    val snackBarView = snackbar.view

    snackBarView.setPadding(0, 0, 0, 0)
    // The background is replaced by bg_rounded_no_color passed through context.tintDrawable with
    // the tint color resource.
    val drawable = context.tintDrawable(R.drawable.bg_rounded_no_color, tint)
    snackbar.view.background = drawable

    // Without dismissal enabled, the custom behavior refuses swipe-to-dismiss, so the snackbar
    // goes away only through its length or code.
    if (!hasDismiss) {
        snackbar.behavior = object : BaseTransientBottomBar.Behavior() {
            override fun canSwipeDismissView(child: View): Boolean {
                return false
            }
        }
    }

    val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
    textView.gravity = Gravity.CENTER_VERTICAL

    textView.setTextColor(ContextCompat.getColor(context, R.color.White))
    textView.maxLines = 5

    // -1 is the "no icon" value. Any other id is drawn at the end side of the text.
    if (icon != -1) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, icon), null
        )
    }

    // dismissAction runs on every dismissal, whatever the event. The callback then unregisters
    // itself.
    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            dismissAction()
            snackbar.removeCallback(this)
            super.onDismissed(transientBottomBar, event)
        }
    })
    snackbar.show()
}

fun categoryStyle(source: String?): Pair<String, String> {
    // The whole string is lowercased before matching, so the first-letter titlecasing does not
    // change which branch is taken.
    val category = source?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    val defaultColor = "#ec0404"
    var color = defaultColor
    val defaultCategory = "functional"
    var fileName = defaultCategory
    // Null or unmatched input keeps the defaults ("functional", "#ec0404"). For example,
    // "Suggestion" yields ("usability", "#236a84"), the same pair as "usability".
    if (category != null) {
        when (category.lowercase()) {
            "spelling" -> {
                fileName = "spelling"
                color = "#9fa2a8"
            }

            "suggestion" -> {
                fileName = "usability"
                color = "#236a84"
            }

            "content" -> {
                fileName = "content"
                color = "#326dd1"
            }

            "usability" -> {
                fileName = "usability"
                color = "#236a84"
            }

            "visual" -> {
                fileName = "visual"
                color = "#f48d21"
            }

            "custom_report" -> {
                fileName = "bug_custom"
                color = "#000000"
            }
        }
    }
    return fileName to color
}

fun severityStyle(severity: String): Pair<String, String> {
    val formattedSeverity = severity.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    // Unmatched severities return the input unchanged as the file name, with "#236a84". "Medium"
    // gives ("Medium", "#236a84"), while "HIGH" matches case-insensitively and gives ("high",
    // "#d8ce0d").
    var fileName = severity
    val defaultColor = "#236a84"
    var color = defaultColor
    when (formattedSeverity.lowercase()) {
        "low" -> {
            fileName = "low"
            color = "#9fa2a8"
        }

        "high" -> {
            fileName = "high"
            color = "#d8ce0d"
        }

        "critical" -> {
            fileName = "critical"
            color = "#ec0404"
        }

        "content" -> {
            fileName = "content"
            color = "#326dd1"
        }

        "suggestion" -> {
            fileName = "usability"
            color = "#236a84"
        }

        "usability" -> {
            fileName = "usability"
            color = "#236a84"
        }

        "visual" -> {
            fileName = "visual"
            color = "#f48d21"
        }

        "test_case" -> {
            fileName = "test_case_bug"
            color = "#1d1d1d"
        }

        "custom_report" -> {
            fileName = "bug_custom"
            color = "#000000"
        }
    }
    return fileName to color
}
