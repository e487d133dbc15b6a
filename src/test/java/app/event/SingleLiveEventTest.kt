/*
 * Observes one SingleLiveEvent twice from the same activity, before and after a value is set, and
 * checks what each observer's list received.
 */
package app.event

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A SingleLiveEvent delivers each value once: not again to an observer that comes later. */
@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    @Test
    fun deliversEachValueOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val later = mutableListOf<String>()

        event.observe(activity) { first += it }
        event.value = "opened"
        event.observe(activity) { later += it }

        assertEquals(listOf("opened"), first)
        assertEquals(emptyList<String>(), later)

        // A second value set while both observers are attached still reaches only one of them in
        // total, so delivery is once per value, not once per observer.
        event.value = "closed"
        assertEquals(1, (first + later).count { it == "closed" })
    }
}
