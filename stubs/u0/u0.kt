// Stand-in for androidx media3's consumer of caption data found in a video stream.
package u0

interface t_2 {
    fun b(time: Long, p: t0.p_2)
}
