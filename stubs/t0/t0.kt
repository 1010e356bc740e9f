// Stand-in for androidx media3's byte array with a read position (b).
package t0

class p_2(val a: ByteArray) {
    var b = 0
}
