/*
 * Holds a lambda that draws GotItButtonLabel inside a RowScope and hands it out through
 * getContent.
 */
package achievement.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object AchievementsScreenComposables {
    private var content: @Composable RowScope.() -> Unit =
        { GotItButtonLabel.render(this) }

    fun getContent(): @Composable RowScope.() -> Unit {
        return content
    }
}
