// Stand-in for androidx media3's caption decoding (it would outgrow its one caller): hands the unread bytes on.
package V0

import androidx.media3.common.util.ParsableByteArray

object b_2 {
    fun f(time: Long, p: ParsableByteArray, outputs: List<(Long, ByteArray) -> Unit>) {
        val bytes = ByteArray(p.bytesLeft())
        p.readBytes(bytes, 0, bytes.size)
        for (output in outputs) output(time, bytes)
    }

    fun g(time: Long, p: ParsableByteArray, outputs: List<(Long, ByteArray) -> Unit>) = f(time, p, outputs)
}
