package personal.selectable

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Sets the state to whether the last list item is among the visible items. */
internal class IndexMatchCollector(
    private val searchActive: MutableState<Boolean>,
) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        // On an empty list lastIndex is -1, which matches no visible item, so the state becomes
        // false.
        val lastIndex = value.totalItemsCount - 1
        searchActive.value = value.visibleItemsInfo.any { it.index == lastIndex }
    }
}
