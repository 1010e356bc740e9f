package news.difference.customer.wasel

import android.app.Activity
import android.os.Bundle
import app.handlers.CallbackHandler

// The start. The Flutter engine is a host that can't run here: the Dart side's method calls reach `handler`.
class MainActivity : Activity() {
    // The pending Dart result, and the paypalPay arguments: the map, clientId, secretKey and sandbox flag.
    var A: G5.j_2? = null
    var v: Map<*, *>? = null
    var w: String? = null
    var x: String? = null
    var y = true
    lateinit var handler: H5.o_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = CallbackHandler(this, 1)
    }

    // Starts the payment and answers Dart with its outcome.
    fun q() {
        A?.success(paypal.Checkout.pay(w, x, y, v))
    }
}
