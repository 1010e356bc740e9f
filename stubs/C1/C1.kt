// Stand-in for androidx media3's caption reader: c, the caption outputs, each taking (time, bytes).
package C1

class G_2(val c: List<(Long, ByteArray) -> Unit>)
