// Stand-in for Flutter's embedding: a reply to a message sent to or from the Dart side.
package B

fun interface h_2 {
    fun G(message: Any?)
}
