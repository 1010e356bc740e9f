// Stand-in for a bundled file helper: a path's extension.
package b7

import java.io.File

object a_2 {
    fun a(path: String) = File(path).extension
}
