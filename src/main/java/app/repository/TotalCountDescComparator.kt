/*
 * Orders activities by totalCount, descending. Ties compare equal, so a stable sort keeps their
 * order.
 */
package app.repository

import io.test.android.data.model.TesterActivityData
import java.util.Comparator

class TotalCountDescComparator : Comparator<TesterActivityData> {

    override fun compare(a: TesterActivityData, b: TesterActivityData): Int =
        b.totalCount.compareTo(a.totalCount)
}
