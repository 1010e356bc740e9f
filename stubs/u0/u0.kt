// Stand-in for androidx media3's consumer of caption data found in a video stream.
package u0

import androidx.media3.common.util.ParsableByteArray

interface t_2 {
    fun b(time: Long, p: ParsableByteArray)
}
