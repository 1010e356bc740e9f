// Stand-in for the datatransport runtime's reader of the dropped-event counts into client metrics.
package B2

import android.database.Cursor
import android.database.DatabaseUtils
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

@Suppress("UNCHECKED_CAST")
class b_2(val store: D2.i_2, val map: HashMap<Any?, Any?>, val builder: s4.t_2, val kind: Int) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val drops = map.getOrPut(cursor.getString(0)) { ArrayList<LogEventDropped>() } as ArrayList<LogEventDropped>
            drops.add(LogEventDropped.newBuilder().setReason(LogEventDropped.Reason.entries[cursor.getInt(1)])
                .setEventsDroppedCount(cursor.getLong(2)).build())
        }
        builder.p = ArrayList(map.map {
            LogSourceMetrics.newBuilder().setLogSource(it.key as String).setLogEventDroppedList(it.value as List<LogEventDropped>).build()
        })
        val lastUpload = DatabaseUtils.longForQuery(store.b(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null)
        builder.o = TimeWindow.newBuilder().setStartMs(lastUpload).setEndMs(store.n.time).build()
        return ClientMetrics.newBuilder().setWindow(builder.o).setLogSourceMetricsList(builder.p as List<LogSourceMetrics>)
            .setGlobalMetrics(builder.q).setAppNamespace(builder.n).build()
    }
}
