/*
 * Wraps an action as a function that runs it, hides the software keyboard for Done, and reports
 * true.
 */
package app.click

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction as DefaultKeys

internal class ActionGuard(
  private val action: () -> Unit,
  private val key: DefaultKeys,
  private val callback: SoftwareKeyboardController?,
) : () -> Boolean {

  public override fun invoke(): Boolean {
    action()
    // Only the primary key also notifies the callback.
    if (key == DefaultKeys.Done) {
      callback?.hide()
    }
    // True is returned for every key, even when nothing was hidden or the controller is null.
    return true
  }
}
