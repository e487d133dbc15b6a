package app.skills

import androidx.compose.foundation.lazy.LazyListLayoutInfo as o_2
import androidx.compose.runtime.MutableState as v0_2
import kotlinx.coroutines.flow.FlowCollector as g_2

internal class IndexPresenceCollector(
    private val hasItemAtLastIndex: v0_2<Boolean>
) : g_2<o_2> {

    override suspend fun emit(value: o_2) {
        updateHasItemAtLastIndex(value)
    }

    suspend fun updateHasItemAtLastIndex(info: o_2) {
        val lastIndex = info.totalItemsCount - 1
        hasItemAtLastIndex.value =
            info.visibleItemsInfo.any { it.index == lastIndex }
    }
}
