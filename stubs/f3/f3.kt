// Stand-in for Kotlin's result helpers: a failed Result of an exception.
package f3

object t4_2 {
    fun a(exception: Throwable): Any = Result.failure<Unit>(exception)
}
