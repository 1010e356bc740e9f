// Stand-in for androidx core's input content info; it hands on to the platform's InputContentInfo.
package T

import android.view.inputmethod.InputContentInfo

class h_2(private val info: InputContentInfo) {
    fun q() = info.requestPermission()

    fun k(): Any = info

    fun getDescription() = info.description

    fun m() = info.contentUri

    fun t() = info.linkUri
}
