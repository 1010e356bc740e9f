// Stand-in for androidx core's content payload and window insets; insets hand on to the platform's WindowInsets.
package R

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets

interface c_2 {
    fun f(linkUri: Uri?)
    fun a(extras: Bundle?)
    fun build(): f_2
}

// The payload builder below API 31: n is the clip, o the source.
open class d_2 : c_2 {
    var n: ClipData? = null
    var o = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun f(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun a(extras: Bundle?) {
        this.extras = extras
    }

    override fun build() = f_2(n!!, o, linkUri, extras)
}

data class f_2(val clip: ClipData, val source: Int, val linkUri: Uri?, val extras: Bundle?)

object P_2 {
    // Hands the payload to the field, which inserts each clip item at its cursor as text; returns what it did
    // not take, so null.
    fun h(view: o.t_2, payload: f_2): f_2? {
        for (index in 0 until payload.clip.itemCount) {
            val item = payload.clip.getItemAt(index)
            view.text.insert(view.selectionEnd, item.text ?: item.uri.toString())
        }
        return null
    }
}

interface s_2 {
    fun o(view: View, insets: v0_2): v0_2
}

class v0_2(val a: s0_2)

class s0_2(private val insets: WindowInsets) {
    fun f(typeMask: Int) = Insets.toCompatInsets(insets.getInsets(typeMask))

    fun g(typeMask: Int) = Insets.toCompatInsets(insets.getInsetsIgnoringVisibility(typeMask))
}
