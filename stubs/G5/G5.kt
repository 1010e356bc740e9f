// Stand-in for Flutter's method-call result: answers Dart through a reply as [value] or [code, message, details].
package G5

open class j_2(private val reply: B.h_2) : H5.p_2 {
    override fun success(value: Any?) = reply.G(listOf(value))

    override fun error(code: String, message: String?, details: Any?) = reply.G(listOf(code, message, details))
}
