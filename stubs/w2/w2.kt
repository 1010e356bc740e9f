// Stand-in for the datatransport runtime's transport context.
package w2

data class j_2(val name: String)
