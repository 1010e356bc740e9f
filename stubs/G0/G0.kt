// Stand-in for androidx media3's decoder lookup; the device is a host, so a decoder's answers come from whoever describes it.
package G0

interface y_2 {
    fun a(candidate: Any?): Int
}

// A decoder of this device: b is its MIME type; c and d say whether it takes a format.
class r_2(val b: String, private val takes: (q0.n_2, Boolean) -> Boolean, private val adapts: (q0.n_2) -> Boolean) {
    fun c(format: q0.n_2, checkPerformance: Boolean) = takes(format, checkPerformance)

    fun d(format: q0.n_2) = adapts(format)
}

object z_2 {
    // The other MIME type whose decoders can also take the format: E-AC-3 decoders take E-AC-3 JOC.
    fun b(format: q0.n_2): String? = if (format.n == "audio/eac3-joc") "audio/eac3" else null
}
