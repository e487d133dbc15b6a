/*
 * Returns a suspend block that animates the pager to the selected tab index as read when the block
 * runs.
 */
package learn

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

internal fun TabScrollAnimation(
    pagerState: PagerState,
    selectedTabIndex: MutableIntState
): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(selectedTabIndex.intValue)
}
