/*
 * Describes what a dialog goes through: shown with title and message, either button pressed, or
 * dismissed.
 */
package app.dialog2

sealed class DialogState {
    data class Shown(
        val dialogTitle: String = "",
        val dialogMessage: String = "",
    ) : DialogState()

    data object PrimaryActionInvoked : DialogState()
    data object SecondaryActionInvoked : DialogState()
    data object Hidden : DialogState()
}
