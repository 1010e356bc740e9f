/*
 * Checks two media paths: how a decoder is scored for an audio/eac3-joc format, and how caption
 * bytes are copied to every output. A decoder's answers come from the lambdas passed to G0.r_2, so
 * each case sets them directly.
 */
package app.handlers

import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @Test
    fun decoderScoresOneOnlyForAMatchingTypeThatBothChecksAccept() {
        fun score(mimeType: String, takes: Boolean, adapts: Boolean) =
            CallbackHandler(Format.Builder().setSampleMimeType("audio/eac3-joc").build(), 0).a(G0.r_2(mimeType, { _, _ -> takes }, { adapts }))
        // Both the exact type and audio/eac3 score 1 when both checks pass, while a failing check,
        // or an unrelated type such as audio/ac3, scores 0.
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
        CallbackHandler(C1.G_2(outputs), 0).b(5, ParsableByteArray(byteArrayOf(1, 2, 3)).apply { position = 1 })
        CallbackHandler(C1.G_2(outputs), 1).b(6, ParsableByteArray(byteArrayOf(4)))
        assertEquals(listOf(5L to listOf<Byte>(2, 3), 5L to listOf<Byte>(2, 3), 6L to listOf<Byte>(4), 6L to listOf<Byte>(4)), received)
    }
}
