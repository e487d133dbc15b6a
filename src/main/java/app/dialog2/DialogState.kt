package app.dialog2

sealed class DialogState {
    data class StateShown(
        val dialogTitle: String = "",
        val dialogMessage: String = "",
    ) : DialogState()

    data object StatePrimaryActionInvoked : DialogState()
    data object StateSecondaryActionInvoked : DialogState()
    data object StateHidden : DialogState()
}
