package app.click

import androidx.compose.ui.platform.SoftwareKeyboardController as L1_2
import androidx.compose.ui.text.input.ImeAction as DefaultKeys

internal class ActionGuard(
  private val action: () -> Unit,
  private val key: DefaultKeys,
  private val callback: L1_2?,
) : () -> Boolean {

  public override fun invoke(): Boolean {
    action()
    // Only the primary key also notifies the callback.
    if (key == DefaultKeys.Done) {
      callback?.hide()
    }
    return true
  }
}
