// Stand-in for the maps plugin's result to Dart, built on Flutter's method-call result.
package M5

class j_2(reply: B.h_2) : G5.j_2(reply) {
    fun d() = success(null)

    fun a(error: Throwable?) = if (error is Y5.a_2) error(error.m, error.n, error.o) else error("error", error?.toString(), null)

    fun c(error: Exception?) = a(error)
}
