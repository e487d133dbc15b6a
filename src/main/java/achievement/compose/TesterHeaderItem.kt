/*
 * Renders an empty Spacer 20dp high, used as a vertical gap item in a lazy list.
 */
package achievement.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TesterHeaderItem {
    @Composable
    fun render(
        it: LazyItemScope
    ) {
        Spacer(modifier = Modifier.height(20.dp))
    }
}
