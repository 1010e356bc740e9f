// Stand-in for the datatransport runtime's reader of the dropped-event counts into client metrics.
package B2

import android.database.Cursor
import android.database.DatabaseUtils

class b_2(val store: D2.i_2, val map: HashMap<Any?, Any?>, val builder: s4.t_2, val kind: Int) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val drops = map.getOrPut(cursor.getString(0)) { ArrayList<Any?>() } as ArrayList<Any?>
            drops.add(Pair(z2.c_2.entries[cursor.getInt(1)], cursor.getLong(2)))
        }
        builder.p = ArrayList(map.map { Pair(it.key, it.value) })
        val lastUpload = DatabaseUtils.longForQuery(store.b(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null)
        builder.o = Pair(lastUpload, store.n.c())
        return z2.a_2(builder.o, builder.p, builder.q, builder.n)
    }
}
