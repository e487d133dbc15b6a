/*
 * Records in the given MutableState whether each emitted lazy list layout shows the list's last
 * item.
 */
package app.skills

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class IndexPresenceCollector(
    private val hasItemAtLastIndex: MutableState<Boolean>
) : FlowCollector<LazyListLayoutInfo> {

    override suspend fun emit(value: LazyListLayoutInfo) {
        updateHasItemAtLastIndex(value)
    }

    suspend fun updateHasItemAtLastIndex(info: LazyListLayoutInfo) {
        // With zero items lastIndex is -1, which no visible item has, so the state becomes false.
        val lastIndex = info.totalItemsCount - 1
        hasItemAtLastIndex.value =
            info.visibleItemsInfo.any { it.index == lastIndex }
    }
}
