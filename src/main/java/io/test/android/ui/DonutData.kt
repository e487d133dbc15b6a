/*
 * Holds the slices of a donut chart and their summed count, and builds those slices from activity
 * data by giving each activity an arc sized by its share of the total count. Arcs are laid end to
 * end, starting at 270 degrees.
 */
package io.test.android.ui

import io.test.android.data.model.TesterActivityData
import model.DonutSlice

data class DonutData(
    val slices: List<DonutSlice> = listOf(),
    val contentLabel: String = ""
) {
    val total: Int = slices.sumOf { it.count }

    companion object {
        fun buildSlices(activities: List<TesterActivityData>): List<DonutSlice> =
            mutableListOf<DonutSlice>().apply {
                val totalSum = activities.sumOf { it.totalCount }
                // A zero total returns an empty list, so the division below never divides by zero.
                // For example, counts 1 and 3 give sweeps of 90 and 270, starting at 270 and 360.
                if (totalSum > 0) {
                    var arc = 270f
                    activities.forEach { data ->
                        val slice =
                            DonutSlice(
                                label = data.name,
                                count = data.totalCount,
                                arcStart = arc,
                                sweep = (data.totalCount * 360f) / totalSum,
                                color = data.activityType.activityColor
                            )
                        arc += slice.sweep
                        add(slice)
                    }
                }
            }
    }
}
