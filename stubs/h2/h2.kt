// Stand-in for Flutter's key event channel: the reply holder of one key event.
package h2

class b_2(val n: Any?)
