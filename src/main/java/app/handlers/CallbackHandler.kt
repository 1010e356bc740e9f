/*
 * Implements many unrelated callback interfaces in one class: the constructor's `kind` number
 * picks the branch each callback runs, and `target` is cast to whatever object that branch works
 * on. Replies on the Flutter webview bridge channels become errors passed to a stored callback,
 * and incoming bridge calls are answered with a reply list. Transport event-store work runs as
 * SQLite transactions, and codec, insets, IME content, snapshot, method-call and task callbacks
 * forward their outcome to `target`. Each branch casts `target` without checking, so an instance
 * must be built with the `kind` and `target` type that fit the interface it is invoked through, or
 * a ClassCastException is thrown.
 */
package app.handlers

import R.P_2
import R.s0_2
import R.v0_2
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.core.content.FileProvider
import androidx.core.graphics.Insets
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.io.ByteArrayOutputStream
import java.io.File
import news.difference.customer.wasel.MainActivity
import news.difference.customer.wasel.mlkit.activities.CameraSearchActivity
import org.json.JSONException
import org.json.JSONObject

// One callback object shared by many call sites; `kind` selects the behaviour, `target` holds its state.
class CallbackHandler(val target: Any?, val kind: Int) :
    u0.t_2,
    SynchronizationGuard.CriticalSection<Any?>,
    H5.o_2,
    G0.y_2,
    H5.c_2,
    OnCompleteListener<Any?>,
    OnSuccessListener<Any?>,
    R.s_2,
    H5.b_2 {

    /**
     * Handles a reply message. Branch 8 reads a key-event reply. The other branches read a reply
     * to a webview bridge call: a list of more than one element carries an error, and any non-list
     * reply means the channel could not be reached.
     */
    override fun G(message: Any?) {
        when (kind) {
            8 -> {
                // Starts as not handled, so a null reply or one that fails to parse still reports
                // false.
                var handled = false
                if (message != null) {
                    try {
                        // A missing or non-boolean key throws JSONException, caught below; a
                        // message that is not a JSONObject throws ClassCastException, which this
                        // catch does not take.
                        handled = (message as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        // After logging, the code goes on and reports the default false.
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e)
                    }
                }
                ((target as h2.b_2).n as B3.c_2).i(handled)
            }
            20 -> {
                // The identifier appears only in the log text below.
                val identifier = (target as Y5.h_2).m
                if (message is List<*>) {
                    // A list of one element, such as a plain success reply, leaves this branch
                    // doing nothing.
                    if (message.size > 1) {
                        // Elements 0, 1 and 2 are read as the error code, the message and the
                        // optional details, in that order.
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure<Unit>(Y5.a_2(code, errorMessage, details))
                        // In this branch the failure reaches nothing but this log line; no
                        // callback is told.
                        Log.e("PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: " + identifier)
                    }
                } else {
                    // A reply that is not a list gets the fixed "channel-error" code, the channel
                    // name in the message and empty details.
                    Result.failure<Unit>(Y5.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                        ""))
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier)
                }
            }
            // Branches 21 to 28 and the else branch follow one pattern and differ only in the
            // class name and channel name. A reply error is wrapped in `Y5.a_2` and passed to
            // `A.g_2.o`, while a non-list reply passes the channel-error parts straight to
            // `A.g_2.r`.
            21 -> {
                // The target's `n` is the callback that receives the outcome of the bridge call.
                val callback = (target as Y5.f_2).n
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        A.g_2.o(Y5.a_2(code, errorMessage, details), "AndroidMessage", callback)
                    }
                } else {
                    A.g_2.r("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                        "", "AndroidMessage", callback)
                }
            }
            22 -> {
                val callback = (target as Y5.f_2).n
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        A.g_2.o(Y5.a_2(code, errorMessage, details), "Certificate", callback)
                    }
                } else {
                    A.g_2.r("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                        "", "Certificate", callback)
                }
            }
            23 -> {
                val callback = (target as Y5.f_2).n
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        A.g_2.o(Y5.a_2(code, errorMessage, details), "ClientCertRequest", callback)
                    }
                } else {
                    A.g_2.r("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                        "", "ClientCertRequest", callback)
                }
            }
            24 -> {
                val callback = (target as Y5.f_2).n
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        A.g_2.o(Y5.a_2(code, errorMessage, details), "ConsoleMessage", callback)
                    }
                } else {
                    A.g_2.r("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.",
                        "", "ConsoleMessage", callback)
                }
            }
            25 -> {
                val callback = (target as Y5.f_2).n
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        A.g_2.o(Y5.a_2(code, errorMessage, details), "CookieManager", callback)
                    }
                } else {
                    A.g_2.r("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                        "", "CookieManager", callback)
                }
            }
            26 -> {
                val callback = (target as Y5.f_2).n
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        A.g_2.o(Y5.a_2(code, errorMessage, details), "CustomViewCallback", callback)
                    }
                } else {
                    A.g_2.r("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.",
                        "", "CustomViewCallback", callback)
                }
            }
            28 -> {
                val callback = (target as Y5.f_2).n
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        A.g_2.o(Y5.a_2(code, errorMessage, details), "FileChooserParams", callback)
                    }
                } else {
                    A.g_2.r("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.",
                        "", "FileChooserParams", callback)
                }
            }
            else -> {
                // Every kind not matched above, including 27 and anything above 28, lands here and
                // reports under FlutterAssetManager.
                val callback = (target as Y5.f_2).n
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        A.g_2.o(Y5.a_2(code, errorMessage, details), "FlutterAssetManager", callback)
                    }
                } else {
                    A.g_2.r("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.",
                        "", "FlutterAssetManager", callback)
                }
            }
        }
    }

    /**
     * Returns 1 only when the codec type matches the sample type or the alternative type from
     * `MediaCodecUtil`, and both `c` and `d` accept the format; otherwise 0.
     */
    override fun a(candidate: Any?): Int {
        val codecInfo = candidate as G0.r_2
        // The format comes from `target` and the codec from the argument, so one instance can
        // score many candidate codecs against one format.
        val format = target as Format
        val sampleMimeType = format.sampleMimeType
        val codecMimeType = codecInfo.b
        if ((codecMimeType.equals(sampleMimeType) || codecMimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format)))
            && codecInfo.c(format, false) && codecInfo.d(format)) {
            return 1
        }
        return 0
    }

    /**
     * Kind 0 passes the timestamp, the buffer and the target's `c` to `V0.b_2.f`; every other kind
     * passes the same three values to `V0.b_2.g`.
     */
    override fun b(time: Long, p: ParsableByteArray) {
        when (kind) {
            0 -> V0.b_2.f(time, p, (target as C1.G_2).c)
            else -> V0.b_2.g(time, p, (target as C1.G_2).c)
        }
    }

    /**
     * Runs as the body of a guarded critical section. Kinds 2, 3 and 4 work on the store's SQLite
     * database, and any other kind schedules work for transport contexts.
     */
    override fun execute(): Any? {
        when (kind) {
            // Builds a metrics object from the dropped-event table. The builder starts with an
            // empty list and an empty `n`, and `B2.b_2` receives the store, map and builder to
            // fill as rows are read.
            2 -> {
                val store = target as D2.i_2
                val builder = s4.t_2(27, false)
                builder.o = null
                builder.p = ArrayList<Any?>()
                builder.q = null
                builder.n = ""
                val map = HashMap<Any?, Any?>()
                val database = store.b()
                // setTransactionSuccessful is reached only after the query returns, so if the
                // query throws, endTransaction in the finally block rolls the transaction back.
                database.beginTransaction()
                return try {
                    val loaded = D2.i_2.j(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()), B2.b_2(store, map, builder, 3)) as ClientMetrics
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
            }
            3 -> {
                val store = target as D2.i_2
                // Rows older than now minus the retention span are expired.
                val cutoff = store.n.time - store.p.d
                val database = store.b()
                database.beginTransaction()
                return try {
                    // One argument array binds both the count query and the delete, so exactly the
                    // rows counted as dropped are removed. With a cutoff of 400000, an event
                    // stamped 399999 is counted and deleted, while one stamped 400000 stays.
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args)
                    try {
                        // Each row holds one transport name and its number of expired events,
                        // recorded under MESSAGE_TOO_OLD before those rows are deleted.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.g(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor is closed even when recording a count throws; the outer
                        // finally then ends the transaction without committing.
                        cursor.close()
                    }
                    // The number of deleted rows becomes the result of the critical section.
                    val rows = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    rows
                } finally {
                    database.endTransaction()
                }
            }
            // Clearing the dropped-event counts and stamping the upload time share one
            // transaction, so either both are committed or neither is.
            4 -> {
                val store = (target as C2.m_2).i
                val database = store.b()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current time is joined into the SQL text as a number rather than bound
                    // as an argument.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.n.time)
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Every transport context returned by `uploader.b.e` is passed to
                // `uploader.c.schedule` with the arguments 1 and false.
                val uploader = target as C2.n_2
                for (context in uploader.b.e(A0.c_2(8)) as Iterable<TransportContext>) {
                    uploader.c.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Hands content committed by an input method to `target` as a content payload. Returns false
     * when the permission request throws, and otherwise true only when `P_2.h` returns null.
     */
    fun commitContent(contentInfo: R4.c_2, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        val sdkInt = Build.VERSION.SDK_INT
        // Only on API 25+ with the read-URI grant flag set is permission requested. If that fails the content
        // is refused and false is returned.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (contentInfo.n as T.h_2).q()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The extras are copied into a new Bundle, so the caller's bundle is left unchanged
            // and the copy gains the content-info entry.
            val parcelable = contentInfo.n.k() as Parcelable?
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = contentInfo.n as T.h_2
        // The clip has one item made from `info.m()`, under the description from
        // `getDescription()`.
        val clipData = ClipData(info.getDescription(), ClipData.Item(info.m()))
        val builder: R.c_2
        // Both branches build the same payload from the clip and the input-method source; only the builder
        // class depends on the API level.
        if (sdkInt >= Build.VERSION_CODES.S) {
            // On API 31 and up, the `A0.i_2` builder takes the clip and source in its constructor;
            // below that, `R.d_2` has the same two values set on its fields.
            builder = A0.i_2(clipData, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val compatBuilder = R.d_2()
            builder = compatBuilder
            compatBuilder.n = clipData
            compatBuilder.o = ContentInfo.SOURCE_INPUT_METHOD
        }
        // Whichever builder was chosen receives the `t()` value through `f` and the extras through
        // `a` before it builds.
        builder.f(info.t())
        builder.a(extras)
        val payload: R.f_2 = builder.build()
        return P_2.h(target as o.t_2, payload) == null
    }

    /**
     * A null bitmap is answered with a snapshot error and no bytes. Otherwise the bitmap is
     * encoded as PNG, where the quality value of 100 has no effect because PNG is lossless, and
     * the bytes are sent as success.
     */
    fun onSnapshotReady(bitmap: Bitmap?) {
        val result = target as M5.j_2
        if (bitmap == null) {
            result.a(P5.v_2("Snapshot failure", "Unable to take snapshot", null))
            return
        }
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bytes = stream.toByteArray()
        // Recycling comes only after compress has finished, because a recycled bitmap can no
        // longer be encoded.
        bitmap.recycle()
        result.success(bytes)
    }

    /**
     * Answers an incoming bridge call. Element 0 must be a Long; that cast and the list cast
     * happen before the try, so a wrong message throws and no reply is sent.
     */
    override fun i(message: Any?, reply: B.h_2) {
        val api = target as Y5.q_2
        val args = message as List<*>
        val identifier = args[0] as Long
        val wrapped: List<Any?> = try {
            api.a.n.a(identifier, Y5.p_2(api))
            listOf(null)
        } catch (e: Throwable) {
            if (e is Y5.a_2) {
                listOf(e.m, e.n, e.o)
            } else {
                // Example: IllegalStateException("x") gives ["IllegalStateException",
                // "java.lang.IllegalStateException: x", "Cause: null, Stacktrace: ..."].
                listOf(e.javaClass.simpleName, e.toString(),
                    "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
            }
        }
        // The reply is always a list: [null] on success, or three elements on failure.
        reply.G(wrapped)
    }

    /**
     * Kind 10 passes the value to `E6.c_2.a`, and every other kind passes it to `J6.f_2.a`.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            10 -> (target as E6.c_2).a(value)
            else -> (target as J6.f_2).a(value)
        }
    }

    /**
     * Uses the target state to keep the last combined insets and notify its listeners. Each pair
     * of values is the per-side maximum of the insets for masks 519 and 64. The insets are
     * returned unchanged, so this listener consumes nothing.
     */
    override fun o(view: View, insets: v0_2): v0_2 {
        val state = target as U.f_2
        val impl: s0_2 = insets.a
        // Insets.max works side by side: (0,24,0,0) and (0,0,0,48) give (0,24,0,48).
        val visibleInsets = Insets.max(impl.f(519), impl.f(64))
        val ignoringVisibility = Insets.max(impl.g(519), impl.g(64))
        if (!visibleInsets.equals(state.c) || !ignoringVisibility.equals(state.d)) {
            state.c = visibleInsets
            state.d = ignoringVisibility
            val listeners = state.b
            // Listeners are notified only when either value changed. Walking down from the last
            // index means a listener that removes itself during its `c()` does not shift the
            // indices still to be visited.
            for (index in listeners.size - 1 downTo 0) {
                val listener = listeners[index]
                listener.c = visibleInsets
                listener.d = ignoringVisibility
                listener.c()
            }
        }
        return insets
    }

    /**
     * Dispatches channel calls by method name. Any method not listed here returns without sending
     * a reply.
     */
    override fun onMethodCall(call: H5.n_2, result: H5.p_2) {
        val activity = target as MainActivity
        val method = call.a
        try {
            // The result is stored on the activity before any branch runs, so it is in place even
            // for the branches that return without replying.
            activity.methodResult = result as G5.j_2
            val arguments = call.b
            if (method.equals("fileviewer")) {
                val path = arguments as String
                val file = File(path)
                // The MIME type is "application/" plus this value, so if it returns "pdf" the type
                // is application/pdf.
                val extension = b7.a_2.a(path)
                // FileProvider throws IllegalArgumentException when the file is outside its
                // configured paths; the catch below turns that into an error reply.
                val uriForFile = FileProvider.getUriForFile(activity.applicationContext,
                    "news.difference.customer.wasel.provider", file)
                val intent = Intent(Intent.ACTION_VIEW)
                // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the
                // chosen app open the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uriForFile, "application/" + extension)
                if (intent.resolveActivity(activity.packageManager) != null) {
                    println("File extension app found in the device")
                    activity.startActivity(intent)
                } else {
                    println("File extension app Not found in the device")
                    // When no app handles the specific type, the type is widened to any type. If
                    // nothing matches even then, startActivity throws ActivityNotFoundException,
                    // which is caught below.
                    intent.setDataAndType(uriForFile, "*/*")
                    activity.startActivity(intent)
                }
                result.success(true)
                return
            }
            if (method.equals("imageSearch")) {
                // Both search methods open the same activity with request code 101 and differ only
                // in the model extra. No reply is sent here, and `result` stays stored in
                // `methodResult`.
                val intent = Intent(activity, CameraSearchActivity::class.java)
                intent.putExtra("CAMERA_SELECTED_MODEL", "Product Detection")
                activity.startActivityForResult(intent, 101)
                return
            }
            if (method.equals("textSearch")) {
                val intent = Intent(activity, CameraSearchActivity::class.java)
                intent.putExtra("CAMERA_SELECTED_MODEL", "Text Detection")
                activity.startActivityForResult(intent, 101)
                return
            }
            if (method.equals("showAr")) {
                // Always answers with error code "410", whatever the arguments are.
                result.error("410", "AR feature not supported", null)
                return
            }
            if (method.equals("paypalPay")) {
                // The `as?` casts make a missing or mistyped argument null instead of throwing, so
                // the payment starts even with null credentials.
                val map = arguments as? Map<*, *>
                activity.paypalArguments = map
                activity.clientId = map?.get("clientId") as? String
                activity.secretKey = map?.get("secretKey") as? String
                // sandboxMode is true whenever it is missing or is not a Boolean.
                val sandboxMode = map?.get("sandboxMode") as? Boolean
                activity.sandboxMode = sandboxMode ?: true
                activity.startPaypalPayment()
                return
            }
        } catch (e: Exception) {
            // A failed call is printed and answered with an error, so the Dart side stops waiting.
            print(e)
            result.error("error", e.toString(), null)
        }
    }

    /**
     * Kind 12 reports completion through `d()` and ignores the task's value; every other kind
     * sends the task's result through `success`.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            12 -> {
                val result = target as M5.j_2
                if (task.isSuccessful) {
                    result.d()
                } else {
                    // Failures pass the task's exception to `c`; for a canceled task that
                    // exception is null.
                    result.c(task.exception)
                }
            }
            else -> {
                val result = target as M5.j_2
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    result.c(task.exception)
                }
            }
        }
    }
}
