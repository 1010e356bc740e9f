// Stand-in for the PayPal payment service (billing is not rebuilt): it always answers unpaid.
package paypal

object Checkout {
    fun pay(clientId: String?, secretKey: String?, sandboxMode: Boolean, order: Map<*, *>?) = "unpaid"
}
