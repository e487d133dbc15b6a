/*
 * Gives screens top-level Color names that all read from the shared Colors object, so several
 * names resolve to one value: TitleText, TextPrimary, PrimaryTextColor and InputTextColor all take
 * Colors.textPrimary. The vals are read once, when the file's properties are first initialised.
 * accentColor and searchBarColor read Colors again on each call.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.theme.Colors

// The colours the screens name from theme, taken from app.theme.Colors (Colors.java).
val TitleText: Color = Colors.textPrimary
/**
 * TitleTextColor takes Colors.titleText, unlike TitleText above, which takes textPrimary.
 */
val TitleTextColor: Color = Colors.titleText
val TextPrimary: Color = Colors.textPrimary
val PrimaryTextColor: Color = Colors.textPrimary
val SecondaryTextColor: Color = Colors.textSecondary
val InputTextColor: Color = Colors.textPrimary
val HintTextColor: Color = Colors.hintText
val PlaceholderTextColor: Color = Colors.placeholder
val ContentColor: Color = Colors.onBackground
val PrimaryColor: Color = Colors.primary
val ButtonColor: Color = Colors.primary
val ButtonBackground: Color = Colors.buttonBackground
val buttonContentColor: Color = Colors.onPrimary
val ProgressIndicatorColor: Color = Colors.primary
val CompletedTint: Color = Colors.green
val PendingTint: Color = Colors.inactive
val TabRowContainerColor: Color = Colors.cardBackground
val BorderColor: Color = Colors.border
val ErrorColor: Color = Colors.error
val DividerColor: Color = Colors.divider
val CheckboxUnchecked: Color = Colors.checkboxUnchecked
val BackgroundColor: Color = Colors.background
val ScreenBackground: Color = Colors.screenBackground
val HighlightColor: Color = Colors.highlight
val TagColor: Color = Colors.secondary

fun accentColor(): Color = Colors.accent

fun searchBarColor(): Color = Colors.searchBarBackground

/**
 * CustomColors repeats four of the same values under names scoped to the object; they are fixed
 * when the object is first accessed.
 */
object CustomColors {
    val textPrimary: Color = Colors.textPrimary
    val textSecondary: Color = Colors.textSecondary
    val textHint: Color = Colors.hintText
    val backgroundColor: Color = Colors.background
}
