// Stand-in for androidx media3's caption decoding (it would outgrow its one caller): hands the unread bytes on.
package V0

object b_2 {
    fun f(time: Long, p: t0.p_2, outputs: List<(Long, ByteArray) -> Unit>) {
        val bytes = p.a.copyOfRange(p.b, p.a.size)
        p.b = p.a.size
        for (output in outputs) output(time, bytes)
    }

    fun g(time: Long, p: t0.p_2, outputs: List<(Long, ByteArray) -> Unit>) = f(time, p, outputs)
}
