/*
 * Keeps one lazy-list item lambda that calls WelcomeContent.render and returns it from getContent.
 */
package achievement.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object WelcomeComposables {
    private var content: @Composable LazyItemScope.() -> Unit =
        { WelcomeContent.render(this) }

    fun getContent(): @Composable LazyItemScope.() -> Unit {
        return content
    }
}
