/*
 * Holds two prebuilt slot lambdas, a lazy-list item drawing TesterHeaderItem's spacer and a row
 * drawing LearnMoreButtonContent, each returned by its getter.
 */
package achievement.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object TesterAchievementsComposables {
    private var itemContent: @Composable LazyItemScope.() -> Unit =
        { TesterHeaderItem.render(this) }
    private var buttonContent: @Composable RowScope.() -> Unit =
        { LearnMoreButtonContent.render(this) }

    fun getItemContent(): @Composable LazyItemScope.() -> Unit {
        return itemContent
    }

    fun getButtonContent(): @Composable RowScope.() -> Unit {
        return buttonContent
    }
}
