/*
 * Converts HTML into a Spanned in compact mode, then copies it into a Compose AnnotatedString.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat

import android.text.Spanned
import android.text.style.ForegroundColorSpan

fun String.htmlToSpanned(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun Spanned.spannedToAnnotatedString(): AnnotatedString {
    return buildAnnotatedString {
        append(this@spannedToAnnotatedString.toString())

        // Only ForegroundColorSpan styles carry over with the same start and end offsets; other
        // spans such as bold or links are dropped, leaving plain text.
        val spans = this@spannedToAnnotatedString.getSpans(0, this@spannedToAnnotatedString.length, ForegroundColorSpan::class.java)
        for (span in spans) {
            val start = this@spannedToAnnotatedString.getSpanStart(span)
            val end = this@spannedToAnnotatedString.getSpanEnd(span)
            addStyle(
                style = SpanStyle(color = Color(span.foregroundColor)),
                start = start,
                end = end
            )
        }
    }
}
