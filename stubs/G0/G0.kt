// Stand-in for androidx media3's decoder lookup; the device is a host, so a decoder's answers come from whoever describes it.
package G0

import androidx.media3.common.Format

interface y_2 {
    fun a(candidate: Any?): Int
}

// A decoder of this device: b is its MIME type; c and d say whether it takes a format.
class r_2(val b: String, private val takes: (Format, Boolean) -> Boolean, private val adapts: (Format) -> Boolean) {
    fun c(format: Format, checkPerformance: Boolean) = takes(format, checkPerformance)

    fun d(format: Format) = adapts(format)
}
