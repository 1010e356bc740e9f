// Stand-in for the datatransport runtime's client metrics builder.
package s4

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

class t_2(val kind: Int, val flag: Boolean) {
    var n = ""
    var o: TimeWindow? = null
    var p = ArrayList<Any?>()
    var q: GlobalMetrics? = null
}
