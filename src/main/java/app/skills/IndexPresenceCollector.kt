package app.skills

import I0.v0_2
import db.g_2
import k0.o_2

internal class IndexPresenceCollector(
    private val hasItemAtLastIndex: v0_2<Boolean>
) : g_2<o_2> {

    override suspend fun emit(value: o_2) {
        updateHasItemAtLastIndex(value)
    }

    suspend fun updateHasItemAtLastIndex(info: o_2) {
        val lastIndex = info.f() - 1
        hasItemAtLastIndex.setValue(
            info.i().any { it.getIndex() == lastIndex }
        )
    }
}
