// Stand-in for androidx media3's format: n is its sample MIME type.
package q0

class n_2(val n: String?)
