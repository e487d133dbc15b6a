package app.click

import androidx.compose.ui.platform.L1_2

internal class ActionGuard(
  private val action: () -> Unit,
  private val key: DefaultKeys,
  private val callback: L1_2?,
) : () -> Boolean {

  public override fun invoke(): Boolean {
    action()
    // Only the primary key also notifies the callback.
    if (key == DefaultKeys.primary()) {
      callback?.a()
    }
    return true
  }
}
