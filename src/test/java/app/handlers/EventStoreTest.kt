/*
 * Checks the event store's clean-up, drop metrics, metrics reset and upload scheduling against a
 * real SQLite database under Robolectric. Every test shares one store whose clock reads the
 * mutable now field, so changing now between calls moves the store's time. The retention setting
 * is 3,000,000 ms, so at now 10,000,000 the cut-off is 7,000,000. The tests wrap the store in
 * CallbackHandler with kinds 2 to 5 and read each task's result from execute().
 */
package app.handlers

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    /**
     * The database is created on first use, so last_metrics_upload_ms is stamped with whatever now
     * is at that moment; every test touches the store before changing now, so each window starts
     * at 10,000,000.
     */
    private var now = 10_000_000L
    private val store = D2.i_2(RuntimeEnvironment.getApplication(), { now }, D2.e_2(3_000_000))

    /**
     * Writes raw (timestamp_ms, transport_name) rows straight into events, skipping the store's
     * own write path.
     */
    private fun events(vararg rows: Pair<Long, String>) =
        rows.forEach { store.b().execSQL("INSERT INTO events VALUES (?, ?)", arrayOf<Any>(it.first, it.second)) }

    private fun metrics() = CallbackHandler(store, 2).execute() as ClientMetrics

    // The window and the (log source, [(reason, count)]) pairs.
    private fun ClientMetrics.summary() = (window.startMs to window.endMs) to
        logSourceMetricsList.map { it.logSource to it.logEventDroppedList.map { drop -> drop.reason to drop.eventsDroppedCount } }

    @Test
    fun cleanUpCountsAndDeletesEventsOlderThanTheCutoff() {
        // With cut-off 10,000,000 - 3,000,000 = 7,000,000, the three rows below it (6,999,999, 1
        // and 5) are removed and counted as MESSAGE_TOO_OLD per transport, a twice and b once,
        // while the row at exactly 7,000,000 stays.
        events(6_999_999L to "a", 1L to "a", 5L to "b", 7_000_000L to "a")
        assertEquals(3, CallbackHandler(store, 3).execute())
        assertEquals(setOf("a" to listOf(MESSAGE_TOO_OLD to 2L), "b" to listOf(MESSAGE_TOO_OLD to 1L)), metrics().summary().second.toSet())
        // A second clean-up finds nothing older, which shows the rows were deleted and not just
        // counted.
        assertEquals(0, CallbackHandler(store, 3).execute())
    }

    @Test
    fun metricsGroupDropsBySourceOverTheWindowSinceTheLastUpload() {
        // The store's upsert adds drops with the same source and reason into one row, so 2 + 3 =
        // 5.
        store.g(2, MESSAGE_TOO_OLD, "a")
        store.g(3, MESSAGE_TOO_OLD, "a")
        now = 12_000_000L
        // The window runs from the stamped 10,000,000 to the clock's current 12,000,000.
        assertEquals((10_000_000L to 12_000_000L) to listOf("a" to listOf(MESSAGE_TOO_OLD to 5L)), metrics().summary())
    }

    @Test
    fun resetEmptiesDropsAndStampsTheUpload() {
        store.g(2, MESSAGE_TOO_OLD, "a")
        now = 12_000_000L
        // A reset at 12,000,000 clears the drop counts and restamps the last upload, so the next
        // window starts there and lists no sources.
        CallbackHandler(C2.m_2(store), 4).execute()
        now = 13_000_000L
        assertEquals((12_000_000L to 13_000_000L) to emptyList<Any>(), metrics().summary())
    }

    @Test
    fun uploadsAreScheduledOncePerTransportWithEvents() {
        val scheduler = C2.k_2()
        val uploader = CallbackHandler(C2.n_2(store, scheduler), 5)
        uploader.execute()
        // With no events there are no transport contexts, so nothing is scheduled.
        assertEquals(0, scheduler.scheduled.size)
        events(1L to "a", 2L to "a", 3L to "b")
        uploader.execute()
        // Three events over two transports give one schedule per distinct transport_name, each
        // with attempt 1 and force false.
        assertEquals(setOf(Triple("a", 1, false), Triple("b", 1, false)),
            scheduler.scheduled.map { Triple(it.first.backendName, it.second, it.third) }.toSet())
    }
}
