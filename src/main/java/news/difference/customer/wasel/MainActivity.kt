/*
 * Hosts the Dart side's method channel: onCreate builds the call handler around this activity, and
 * the paypalPay fields hold a call's pending result and arguments until startPaypalPayment answers
 * it. Because handler is lateinit, no call can reach it before onCreate has run.
 */
package news.difference.customer.wasel

import android.app.Activity
import android.os.Bundle
import app.handlers.CallbackHandler

// The start. The Flutter engine is a host that can't run here: the Dart side's method calls reach `handler`.
class MainActivity : Activity() {
    // The pending Dart result, and the paypalPay arguments: the map, clientId, secretKey and sandbox flag.
    var methodResult: G5.j_2? = null
    var paypalArguments: Map<*, *>? = null
    var clientId: String? = null
    var secretKey: String? = null
    /**
     * Starts true, and MainActivityTest expects it back at true after a paypalPay call that leaves
     * the flag out.
     */
    var sandboxMode = true
    lateinit var handler: H5.o_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = CallbackHandler(this, 1)
    }

    // Starts the payment and answers Dart with its outcome.
    fun startPaypalPayment() {
        // When methodResult is null, the safe call skips pay entirely, so nothing is charged and
        // nothing is answered.
        methodResult?.success(paypal.Checkout.pay(clientId, secretKey, sandboxMode, paypalArguments))
    }
}
