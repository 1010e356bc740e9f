// Stand-in for the datatransport runtime's critical section.
package E2

interface b_2 {
    fun c(): Any?
}
