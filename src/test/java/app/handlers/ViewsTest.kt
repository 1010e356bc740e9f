/*
 * Exercises view-side handlers: content committed by an input method, window insets changes, map
 * snapshots, and task results answered to Dart. Every reply goes through one B.h_2 that appends to
 * replies, so each test reads replies in call order.
 */
package app.handlers

import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.Insets
import android.net.Uri
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputContentInfo
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val replies = ArrayList<Any?>()
    private val reply = B.h_2 { replies.add(it) }

    @Test
    fun committedContentIsInsertedIntoTheField() {
        val field = o.t_2(context)
        val info = InputContentInfo(Uri.parse("content://images/1"), ClipDescription("image", arrayOf("image/png")), null)
        // Flags 0 requests no INPUT_CONTENT_GRANT_READ_URI_PERMISSION, and null opts passes no
        // extras.
        assertTrue(CallbackHandler(field, 0).commitContent(R4.c_2(T.h_2(info)), 0, null))
        assertEquals("content://images/1", field.text.toString())
    }

    @Test
    fun listenersAreToldLastFirstWhenEitherInsetsChange() {
        val monitor = U.f_2()
        val told = ArrayList<String>()
        // Each listener records its name and the tops of c and d at the moment c() is called; the
        // monitor's listener list is filled directly.
        for (name in listOf("first", "last")) monitor.b.add(object : U.c_2() {
            override fun c() {
                told.add("$name ${c!!.top} ${d!!.top}")
            }
        })
        // Builds insets whose status-bar top differs between the visible and ignoring-visibility
        // sets, while tappable elements stay at 15 in both.
        fun insets(visible: Int, ignoringVisibility: Int) = R.v0_2(R.s0_2(WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, visible, 0, 0))
            .setInsetsIgnoringVisibility(WindowInsets.Type.statusBars(), Insets.of(0, ignoringVisibility, 0, 0))
            .setInsets(WindowInsets.Type.tappableElement(), Insets.of(0, 15, 0, 0))
            .setInsetsIgnoringVisibility(WindowInsets.Type.tappableElement(), Insets.of(0, 15, 0, 0)).build()))
        val handler = CallbackHandler(monitor, 0)
        handler.o(View(context), insets(10, 30))
        // The second dispatch repeats the first and notifies nobody. The third changes only the
        // ignoring-visibility status-bar top, from 30 to 40, and notifies both listeners again,
        // last first.
        handler.o(View(context), insets(10, 30))
        handler.o(View(context), insets(10, 40))
        assertEquals(listOf("last 15 30", "first 15 30", "last 15 40", "first 15 40"), told)
    }

    @Test
    fun snapshotAnswersItsPngBytesOrTheFailure() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        CallbackHandler(M5.j_2(reply), 0).onSnapshotReady(bitmap)
        CallbackHandler(M5.j_2(reply), 0).onSnapshotReady(null)
        // A PNG stream starts with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
        // identify the format.
        assertEquals("PNG", String(((replies[0] as List<*>)[0] as ByteArray).copyOfRange(1, 4)))
        // The bitmap is recycled once it has been answered, so a caller must not use it
        // afterwards.
        assertTrue(bitmap.isRecycled)
        // A null bitmap is answered as the Snapshot failure error with no details.
        assertEquals(listOf("Snapshot failure", "Unable to take snapshot", null), replies[1])
    }

    @Test
    fun finishedTasksAnswerDart() {
        // Kind 12 answers success with null and ignores the task's value. Kind 13 answers the
        // value itself, and a failed task's exception becomes an error with code error and the
        // exception's toString.
        CallbackHandler(M5.j_2(reply), 12).onComplete(Tasks.forResult("value"))
        CallbackHandler(M5.j_2(reply), 13).onComplete(Tasks.forResult("value"))
        CallbackHandler(M5.j_2(reply), 13).onComplete(Tasks.forException(IllegalStateException("closed")))
        assertEquals(listOf(listOf(null), listOf("value"), listOf("error", "java.lang.IllegalStateException: closed", null)), replies)
    }

    @Test
    fun successValuesGoToTheWaitingCallback() {
        // Kinds 10 and 11 pass the success value unchanged to the waiting callback.
        CallbackHandler(E6.c_2 { replies.add(it) }, 10).onSuccess("first")
        CallbackHandler(J6.f_2 { replies.add(it) }, 11).onSuccess("second")
        assertEquals(listOf("first", "second"), replies)
    }
}
