// Stand-in for the datatransport runtime's client metrics builder.
package s4

class t_2(val kind: Int, val flag: Boolean) {
    var n = ""
    var o: Pair<Long, Long>? = null
    var p = ArrayList<Any?>()
    var q: Any? = null
}
