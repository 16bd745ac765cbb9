/*
 * Checks LocalData's free-use counter and its time record under Robolectric. Each value is polled
 * with awaitUntil rather than read at once, because the test expects updates to land some time
 * after each call.
 */
package filter

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    @Test
    fun freeUseCounterStopsAtItsCapAndSpendsOneAtATime() {
        runBlocking {
            // Asking for 20 is expected to leave 10, so the counter is held at a cap of 10.
            LocalData.incrementFreeUseRemaining(20)
            awaitUntil { LocalData.freeUseRemain.value == 10 }
            // At the cap this increment is expected to change nothing, so the spend that follows
            // takes 10 down to 9.
            LocalData.incrementFreeUseRemaining()
            decreaseFreeUseRemaining()
            awaitUntil { LocalData.freeUseRemain.value == 9 }
            LocalData.incrementFreeUseRemaining()
            awaitUntil { LocalData.freeUseRemain.value == 10 }
            LocalData.incrementFreeUseRemaining()
        }
        // The pause lets any late update from the final increment land before checking that the
        // count stayed at the cap.
        Thread.sleep(100)
        assertEquals(10, LocalData.freeUseRemain.value)
    }

    @Test
    fun recordTimeIsKept() {
        LocalData.setTimeRecord(30)
        awaitUntil { LocalData.getTimeRecord() == 30 }
    }
}
