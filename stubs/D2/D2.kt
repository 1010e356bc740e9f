// Stand-in for the datatransport runtime's SQLite event store and its settings.
package D2

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock

// The settings: d is the retention span in ms.
class e_2(val d: Long)

class i_2(context: Context, val n: Clock, val p: e_2) : SQLiteOpenHelper(context, "events.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (timestamp_ms INTEGER, transport_name TEXT)")
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))")
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)")
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(n.time))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun b(): SQLiteDatabase = writableDatabase

    // Adds count to the (log source, reason) row of log_event_dropped.
    fun g(count: Int, reason: LogEventDropped.Reason, logSource: String) = b().execSQL(
        "INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) " +
            "DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
        arrayOf<Any>(logSource, reason.ordinal, count))

    // Runs fn on the database in one transaction and returns its value.
    fun e(fn: (SQLiteDatabase) -> Any?): Any? {
        val database = b()
        database.beginTransaction()
        try {
            val value = fn(database)
            database.setTransactionSuccessful()
            return value
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        fun j(cursor: Cursor, fn: (Cursor) -> Any?): Any? = cursor.use(fn)
    }
}
