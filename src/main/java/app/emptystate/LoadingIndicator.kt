/*
 * Fills its space and centres a spinner in the theme's primary colour.
 */
package app.emptystate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Colors

/**
 * Progress spinner centred over the whole screen while a screen loads.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so any padding passed in shrinks the area the
    // spinner is centred in.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Colors.primary)
    }
}
