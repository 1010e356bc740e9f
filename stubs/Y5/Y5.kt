// Stand-in for the webview plugin's generated Pigeon code: its error, reply holders and instance manager.
package Y5

class a_2(val m: String, val n: String?, val o: Any?) : Throwable(n)

class h_2(val m: Long)

class f_2(val n: (Result<Unit>) -> Unit)

// The instance manager: native instances by the identifier Dart gave them.
class c_2 {
    private val instances = HashMap<Long, Any>()

    fun a(identifier: Long, instance: Any) {
        require(instances.putIfAbsent(identifier, instance) == null) { "Identifier has already been added: $identifier" }
    }
}

// The registrar, holding the instance manager.
class r_2(val n: c_2)

class q_2(val a: r_2)

// The native instance made for Dart.
class p_2(val a: q_2)
