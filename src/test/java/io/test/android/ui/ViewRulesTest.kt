/*
 * Checks three shared views in isolation, all on one bare AppCompatActivity set up by Robolectric:
 * CounterView's clamping, DonutData's slice angles and MultiStatusProgressView's drawn segments.
 * Native graphics mode makes the bar's draw produce real pixels that can be sampled.
 */
package io.test.android.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.test.android.R
import io.test.android.data.model.TesterActivityData
import model.StatusProgressData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import progress.StatusProgressSegment

// The rules of the shared views: the counter's bounds, the donut's proportions, the status bar's segments.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewRulesTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun counterStaysBetweenZeroAndSixty() {
        val counter = CounterView(activity)
        val value = counter.findViewById<android.widget.EditText>(R.id.counterValueTextView)
        // Minus at the lowest value keeps the text at 0 while count stays null; a typed 75 is
        // clamped to 60, and plus at 60 changes nothing.
        counter.findViewById<View>(R.id.minus).performClick()
        assertEquals("0", value.text.toString())
        assertNull(counter.count)
        value.setText("75")
        assertEquals("60", value.text.toString())
        counter.findViewById<View>(R.id.plus).performClick()
        assertEquals(60, counter.count)
    }

    @Test
    fun donutSlicesShareTheCircleByCount() {
        // Counts 1 and 3 make a total of 4, giving sweeps of 90 and 270 degrees; the first slice
        // starts at 270 and the second at 360, where the first one ends. An item given no count
        // yields no slices at all.
        val slices = DonutData.buildSlices(listOf(TesterActivityData(name = "a", totalCount = 1), TesterActivityData(name = "b", totalCount = 3)))
        assertEquals(listOf(90f, 270f), slices.map { it.sweep })
        assertEquals(listOf(270f, 360f), slices.map { it.arcStart })
        assertEquals(4, DonutData(slices).total)
        assertEquals(emptyList<Any>(), DonutData.buildSlices(listOf(TesterActivityData(name = "a"))))
    }

    @Test
    fun statusSegmentsFillTheirShareOfTheBar() {
        val bar = MultiStatusProgressView(activity)
        // The bar is 100 pixels wide over a total of 10. Approved 3 takes about the first 30
        // pixels and rejected 5 the next 50, and the total's blue shows in the rest. So the
        // samples at 15, 35, 75 and 90 read green, red, red and blue.
        bar.layout(0, 0, 100, 10)
        bar.setData(StatusProgressData(StatusProgressSegment(10, "total", "#0000FF"),
            listOf(StatusProgressSegment(3, "approved", "#00FF00"), StatusProgressSegment(5, "rejected", "#FF0000"))))
        val bitmap = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(bitmap))
        assertEquals(listOf(Color.GREEN, Color.RED, Color.RED, Color.BLUE), listOf(15, 35, 75, 90).map { bitmap.getPixel(it, 5) })
    }
}
