package app.handlers

import org.junit.Assert.assertEquals
import org.junit.Test

class MediaTest {
    @Test
    fun decoderScoresOneOnlyForAMatchingTypeThatBothChecksAccept() {
        fun score(mimeType: String, takes: Boolean, adapts: Boolean) =
            CallbackHandler(q0.n_2("audio/eac3-joc"), 0).a(G0.r_2(mimeType, { _, _ -> takes }, { adapts }))
        assertEquals(1, score("audio/eac3-joc", true, true))
        assertEquals(1, score("audio/eac3", true, true))
        assertEquals(0, score("audio/eac3", false, true))
        assertEquals(0, score("audio/eac3", true, false))
        assertEquals(0, score("audio/ac3", true, true))
    }

    @Test
    fun captionDataGoesToEveryOutput() {
        val received = ArrayList<Pair<Long, List<Byte>>>()
        val outputs = List(2) { { time: Long, bytes: ByteArray -> received.add(time to bytes.toList()); Unit } }
        CallbackHandler(C1.G_2(outputs), 0).b(5, t0.p_2(byteArrayOf(1, 2, 3)).apply { b = 1 })
        CallbackHandler(C1.G_2(outputs), 1).b(6, t0.p_2(byteArrayOf(4)))
        assertEquals(listOf(5L to listOf<Byte>(2, 3), 5L to listOf<Byte>(2, 3), 6L to listOf<Byte>(4), 6L to listOf<Byte>(4)), received)
    }
}
