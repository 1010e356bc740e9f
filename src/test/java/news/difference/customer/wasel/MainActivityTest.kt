/*
 * Checks MainActivity's method-call handling through its handler under Robolectric. Each answer is
 * captured in replies in G5.j_2's form, [value] for success or [code, message, details] for an
 * error. Started activities are read back from the shadow activity. The tests cover fileviewer,
 * the two camera searches, showAr, paypalPay and the error paths.
 */
package news.difference.customer.wasel

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import news.difference.customer.wasel.mlkit.activities.CameraSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val replies = ArrayList<Any?>()

    private fun call(method: String, arguments: Any?) =
        activity.handler.onMethodCall(H5.n_2(method, arguments), G5.j_2 { replies.add(it) })

    @Test
    fun fileviewerOpensTheFileInAViewerForItsTypeOrInAnyApp() {
        call("fileviewer", "/data/report.pdf")
        val anyApp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, anyApp.action)
        assertEquals("content://news.difference.customer.wasel.provider/root/data/report.pdf", anyApp.data.toString())
        assertEquals("*/*", anyApp.type)

        val viewer = ComponentName("viewer", "viewer.PdfActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(activity.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        call("fileviewer", "/data/report.pdf")
        assertEquals("application/pdf", shadowOf(activity).nextStartedActivity.type)
        assertEquals(listOf(listOf(true), listOf(true)), replies)
    }

    @Test
    fun searchesOpenTheCameraWithTheirModel() {
        call("imageSearch", null)
        call("textSearch", null)
        for (model in listOf("Text Detection", "Product Detection")) {
            // Each search starts CameraSearchActivity for result with request code 101, and the
            // launches are read back in call order.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(101, started.requestCode)
            val camera = Robolectric.buildActivity(CameraSearchActivity::class.java, started.intent).setup().get()
            assertEquals(model, camera.title)
        }
        // Neither search answers Dart when it launches the camera.
        assertEquals(0, replies.size)
    }

    @Test
    fun showArAnswersNotSupported() {
        call("showAr", null)
        // showAr always fails, with code 410 and no details.
        assertEquals(listOf(listOf("410", "AR feature not supported", null)), replies)
    }

    @Test
    fun paypalPayStoresItsArgumentsAndAnswersUnpaid() {
        call("paypalPay", mapOf("clientId" to "client", "secretKey" to "secret", "sandboxMode" to false))
        assertEquals(listOf("client", "secret", false), listOf(activity.clientId, activity.secretKey, activity.sandboxMode))
        // A clientId that is not a String reads as null, and the missing keys reset secretKey to
        // null and sandboxMode to true; the call is still answered.
        call("paypalPay", mapOf("clientId" to 7))
        assertEquals(listOf(null, null, true), listOf(activity.clientId, activity.secretKey, activity.sandboxMode))
        // Both calls are answered with unpaid from paypal.Checkout, even when the arguments are
        // incomplete.
        assertEquals(listOf(listOf("unpaid"), listOf("unpaid")), replies)
    }

    @Test
    fun unknownMethodsGetNoReplyAndFailedCallsAnError() {
        // An unknown method gets no answer at all, while a non-String fileviewer argument gets an
        // error and starts nothing.
        call("unknown", null)
        call("fileviewer", 42)
        assertNull(shadowOf(activity).nextStartedActivity)
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves, and the handler answers that as an error reply.
        shadowOf(activity.application).checkActivities(true)
        call("fileviewer", "/data/report.pdf")
        assertEquals(listOf("error", "error"), replies.map { (it as List<*>)[0] })
        assertTrue((replies[1] as List<*>)[1].toString().startsWith("android.content.ActivityNotFoundException"))
    }
}
