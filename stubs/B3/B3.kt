// Stand-in for Flutter's key responder, handed in by the keyboard code that sent the event.
package B3

fun interface c_2 {
    fun i(handled: Boolean)
}
