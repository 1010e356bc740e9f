// Stand-in for androidx core's window insets monitor and its listeners.
package U

// The monitor: b its listeners, c and d the last insets.
class f_2 {
    val b = ArrayList<c_2>()
    var c: I.c_2? = null
    var d: I.c_2? = null
}

// A listener, handed in by whoever listens: c and d the insets it was told, c() called after they change.
abstract class c_2 {
    var c: I.c_2? = null
    var d: I.c_2? = null

    abstract fun c()
}
