// Stand-in for the datatransport runtime's uploader and the OS job scheduler (a host: it only keeps what it is asked).
package C2

class m_2(val i: D2.i_2)

class n_2(val b: D2.i_2, val c: k_2)

class k_2 {
    val scheduled = ArrayList<Triple<w2.j_2, Int, Boolean>>()

    fun a(context: w2.j_2, attempt: Int, force: Boolean) {
        scheduled.add(Triple(context, attempt, force))
    }
}
