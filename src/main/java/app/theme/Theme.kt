package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The colours the screens name from app.theme, taken from Colors.java.
val toolbarBackground: Color = Colors.primary
val LabelColor: Color = Colors.textSecondary
val DragHandleColor: Color = Colors.inactive
val AccentColor: Color = Colors.accent
val TextPrimaryColor: Color = Colors.textPrimary
val TextSecondaryColor: Color = Colors.textSecondary
val CompletedAccent: Color = Colors.green
val PendingAccent: Color = Colors.inactive
val InactiveIcon: Color = Colors.inactive
val HintText: Color = Colors.hintText
val ActionButton: Color = Colors.primary
val error: Color = Colors.error
val onPrimary: Color = Colors.onPrimary

private val AppColorScheme = lightColorScheme(
    primary = Colors.primary,
    onPrimary = Colors.onPrimary,
    secondary = Colors.secondary,
    error = Colors.error
)

/** The app's Compose theme: the colours of Colors.java and the typography of Themes.java. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = AppColorScheme, typography = Themes.getTheme(), content = content)
}

/** The theme of the reputation (feedback) screens: the app's theme with the accent colour as primary. */
@Composable
fun ReputationTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = AppColorScheme.copy(primary = Colors.accent), typography = Themes.getTheme(), content = content)
}
