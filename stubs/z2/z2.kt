// Stand-in for the datatransport runtime's client metrics and drop reasons.
package z2

// Why a log event was dropped; stored by ordinal.
enum class c_2 { MESSAGE_TOO_OLD }

// The client metrics: the window (from, to), the (log source, [(reason, count)]) pairs, global metrics and namespace.
data class a_2(val window: Pair<Long, Long>?, val logSources: List<Any?>, val global: Any?, val namespace: String)
