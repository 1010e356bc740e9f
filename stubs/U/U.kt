// Stand-in for androidx core's window insets monitor and its listeners.
package U

import androidx.core.graphics.Insets

// The monitor: b its listeners, c and d the last insets.
class f_2 {
    val b = ArrayList<c_2>()
    var c: Insets? = null
    var d: Insets? = null
}

// A listener, handed in by whoever listens: c and d the insets it was told, c() called after they change.
abstract class c_2 {
    var c: Insets? = null
    var d: Insets? = null

    abstract fun c()
}
