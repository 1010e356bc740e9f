// Stand-in for play-services tasks: listeners and a finished task.
package t3

interface e_2 {
    fun u(task: h_2)
}

interface c_2 {
    fun l(value: Any?)
}

// A finished task: f() whether it succeeded, c() its exception, d() its value.
class h_2(private val value: Any?, private val exception: Exception?) {
    fun f() = exception == null

    fun c() = exception

    fun d() = value
}
