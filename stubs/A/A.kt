// Stand-in for the webview plugin's generated Pigeon helpers that fail a waiting callback.
package A

object g_2 {
    fun o(error: Throwable, typeName: String, callback: (Result<Unit>) -> Unit) = callback(Result.failure(error))

    fun r(code: String, message: String, details: String, typeName: String, callback: (Result<Unit>) -> Unit) =
        o(Y5.a_2(code, message, details), typeName, callback)
}
