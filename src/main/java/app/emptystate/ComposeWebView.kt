/*
 * Embeds an Android WebView in Compose and loads the given HTML into it. The view's tag holds the
 * last HTML loaded, and both the creation helper and the update block use it. As a result,
 * recompositions with unchanged content skip reloading, and only a different string triggers a new
 * load.
 */
package app.emptystate

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.loadHtml

/**
 * Compose WebView component using AndroidView.
 * 
 * Example usage:
 * ```
 * ComposeWebView(
 *     htmlContent = "<div style='font-size: 24px; color: red;'>Hello World</div>",
 *     modifier = Modifier.fillMaxSize()
 * )
 * ```
 */
@Composable
fun ComposeWebView(
    htmlContent: String,
    modifier: Modifier = Modifier
) {
    // The factory builds the view once, and update runs after creation and again on each
    // recomposition that reaches it.
    AndroidView(
        factory = { context -> createWebView(htmlContent, context) },
        update = { webView ->
            if (webView.tag != htmlContent) {
                webView.tag = htmlContent
                webView.loadHtml(htmlContent)
            }
        },
        modifier = modifier
    )
}

/**
 * JavaScript is enabled, the vertical scrollbar is hidden and the background is transparent, so
 * the HTML appears over whatever lies beneath.
 */
private fun createWebView(htmlContent: String, context: Context): WebView {
    return WebView(context).apply {
        settings.apply {
            javaScriptEnabled = true
        }
        
        // Hide vertical scrollbar
        isVerticalScrollBarEnabled = false
        
        // Setting the tag before the first load means the update call right after creation sees
        // equal content and does not load the same HTML twice.
        tag = htmlContent
        loadHtml(htmlContent)
        
        // Transparent background
        setBackgroundColor(Color.Transparent.toArgb())
    }
}
