/*
 * Turns system properties into one method call, where method defaults to showAr. An arg starting
 * with { is parsed into a Map of its top-level keys; any other arg goes over as a String, and a
 * missing one as null. Only the next started activity is reported: a named component is launched
 * so its title can be read, and an implicit intent is described by its data and type.
 */
package news.difference.customer.wasel

import android.app.Activity
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The start (see README): launches MainActivity under Robolectric, the host, and sends it one method call as the
// Dart side, printing Dart's reply and the screen it opened. -Darg takes a path, or a JSON object for paypalPay.
@RunWith(RobolectricTestRunner::class)
class DartCall {
    @Test
    fun send() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val arg: String? = System.getProperty("arg")
        // Nested JSON objects stay JSONObject values, not Maps, because only the top level is
        // converted.
        val arguments = if (arg?.startsWith("{") == true) JSONObject(arg).let { json -> json.keys().asSequence().associateWith { json.get(it) } } else arg
        activity.handler.onMethodCall(H5.n_2(System.getProperty("method", "showAr"), arguments), G5.j_2 { println("Dart's reply: $it") })
        val opened = shadowOf(activity).nextStartedActivity ?: return println("No screen opened")
        val screen = opened.component?.let {
            // The opened component must be an Activity class on this classpath; the intent is
            // passed along so the screen sees its extras.
            Robolectric.buildActivity(Class.forName(it.className).asSubclass(Activity::class.java), opened).setup().get().title
        }
        println("Screen opened: " + (screen ?: "a viewer app for ${opened.data} as ${opened.type}"))
    }
}
