// Stand-in for bundled library pieces: the datatransport runtime's active-context query and androidx core's content builder.
package A0

import android.content.ClipData
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext

// The active transport contexts: one per distinct transport_name in events.
class c_2(val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(database: SQLiteDatabase): Any? =
        D2.i_2.j(database.rawQuery("SELECT DISTINCT transport_name FROM events", null)) {
            val contexts = ArrayList<TransportContext>()
            while (it.moveToNext()) contexts.add(TransportContext.builder().setBackendName(it.getString(0)).build())
            contexts
        }
}

// The content builder from API 31; it builds the same payload as R.d_2.
class i_2(clip: ClipData, source: Int) : R.d_2() {
    init {
        n = clip
        o = source
    }
}
