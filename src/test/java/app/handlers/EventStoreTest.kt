package app.handlers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import z2.c_2.MESSAGE_TOO_OLD

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    private var now = 10_000_000L
    private val store = D2.i_2(RuntimeEnvironment.getApplication(), { now }, D2.e_2(3_000_000))

    private fun events(vararg rows: Pair<Long, String>) =
        rows.forEach { store.b().execSQL("INSERT INTO events VALUES (?, ?)", arrayOf<Any>(it.first, it.second)) }

    private fun metrics() = CallbackHandler(store, 2).c() as z2.a_2

    @Test
    fun cleanUpCountsAndDeletesEventsOlderThanTheCutoff() {
        events(6_999_999L to "a", 1L to "a", 5L to "b", 7_000_000L to "a")
        assertEquals(3, CallbackHandler(store, 3).c())
        assertEquals(setOf("a" to listOf(MESSAGE_TOO_OLD to 2L), "b" to listOf(MESSAGE_TOO_OLD to 1L)), metrics().logSources.toSet())
        assertEquals(0, CallbackHandler(store, 3).c())
    }

    @Test
    fun metricsGroupDropsBySourceOverTheWindowSinceTheLastUpload() {
        store.g(2, MESSAGE_TOO_OLD, "a")
        store.g(3, MESSAGE_TOO_OLD, "a")
        now = 12_000_000L
        val loaded = metrics()
        assertEquals(listOf("a" to listOf(MESSAGE_TOO_OLD to 5L)), loaded.logSources)
        assertEquals(10_000_000L to 12_000_000L, loaded.window)
    }

    @Test
    fun resetEmptiesDropsAndStampsTheUpload() {
        store.g(2, MESSAGE_TOO_OLD, "a")
        now = 12_000_000L
        CallbackHandler(C2.m_2(store), 4).c()
        now = 13_000_000L
        assertEquals(z2.a_2(12_000_000L to 13_000_000L, emptyList(), null, ""), metrics())
    }

    @Test
    fun uploadsAreScheduledOncePerTransportWithEvents() {
        val scheduler = C2.k_2()
        val uploader = CallbackHandler(C2.n_2(store, scheduler), 5)
        uploader.c()
        assertEquals(0, scheduler.scheduled.size)
        events(1L to "a", 2L to "a", 3L to "b")
        uploader.c()
        assertEquals(setOf(Triple(w2.j_2("a"), 1, false), Triple(w2.j_2("b"), 1, false)), scheduler.scheduled.toSet())
    }
}
