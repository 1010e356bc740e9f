/*
 * Drives CallbackHandler's reply and message paths for the key event channel and the webview
 * plugin's Pigeon messages, checking what reaches the waiting callback and what gets logged.
 * Replies, including malformed ones, are fed straight into G as Dart would deliver them.
 * Robolectric's ShadowLog captures the log output by tag.
 */
package app.handlers

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FlutterMessagesTest {
    @Test
    fun keyEventReplyTellsTheResponderWhetherItWasHandled() {
        val told = ArrayList<Boolean>()
        val handler = CallbackHandler(h2.b_2(B3.c_2 { told.add(it) }), 8)
        // A null reply and a non-boolean handled value both tell the responder false; across the
        // three replies only one KeyEventChannel log line is allowed.
        handler.G(JSONObject("{\"handled\":true}"))
        handler.G(null)
        handler.G(JSONObject("{\"handled\":\"maybe\"}"))
        assertEquals(listOf(true, false, false), told)
        assertEquals(1, ShadowLog.getLogsForTag("KeyEventChannel").size)
    }

    @Test
    fun removeStrongReferenceLogsErrorAndUnreachableReplies() {
        val handler = CallbackHandler(Y5.h_2(5), 20)
        // A one-element [null] reply is a success and logs nothing, while the [code, message,
        // details] error reply and the non-list reply each log one failure, which gives two
        // identical messages for identifier 5.
        handler.G(listOf(null))
        handler.G(listOf("code", "message", null))
        handler.G("no list")
        assertEquals(List(2) { "Failed to remove Dart strong reference with identifier: 5" },
            ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").map { it.msg })
    }

    @Test
    fun newInstanceRepliesFailTheWaitingCallbackUnderTheirType() {
        val types = mapOf(21 to "AndroidMessage", 22 to "Certificate", 23 to "ClientCertRequest", 24 to "ConsoleMessage",
            25 to "CookieManager", 26 to "CustomViewCallback", 28 to "FileChooserParams", 29 to "FlutterAssetManager")
        // Kinds 21 to 29, with 27 left out, each wait on the pigeon_newInstance channel of the
        // named type.
        for ((kind, type) in types) {
            val errors = ArrayList<Y5.a_2>()
            val handler = CallbackHandler(Y5.f_2 { errors.add(it.exceptionOrNull() as Y5.a_2) }, kind)
            // A [null] reply is a success and adds no error, so errors ends up holding only the
            // two failures below.
            handler.G(listOf(null))
            handler.G(listOf("code", "message", "details"))
            // A null reply means the channel could not be reached, and it is reported as
            // channel-error naming that type's channel.
            handler.G(null)
            assertEquals(listOf("code", "message", "details"), listOf(errors[0].m, errors[0].n, errors[0].o))
            assertEquals("channel-error", errors[1].m)
            assertEquals("Unable to establish connection on channel: " +
                "'dev.flutter.pigeon.webview_flutter_android.$type.pigeon_newInstance'.", errors[1].n)
            assertEquals(2, errors.size)
        }
    }

    @Test
    fun newInstanceIsAddedOnceUnderItsIdentifier() {
        // Kind 0 takes pigeon_newInstance calls from Dart: identifier 7 goes into the instance
        // manager, and a second add of the same identifier is rejected.
        val handler = CallbackHandler(Y5.q_2(Y5.r_2(Y5.c_2())), 0)
        val replies = ArrayList<List<*>>()
        handler.i(listOf(7L), B.h_2 { replies.add(it as List<*>) })
        handler.i(listOf(7L), B.h_2 { replies.add(it as List<*>) })
        assertEquals(listOf(null), replies[0])
        // The failure reply carries the exception's simple class name and then its toString; only
        // those first two entries are compared.
        assertEquals(listOf("IllegalArgumentException", "java.lang.IllegalArgumentException: Identifier has already been added: 7"),
            replies[1].take(2))
    }
}
