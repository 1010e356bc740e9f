// Stand-in for androidx core's FileProvider (not served here): builds a file's content URI under an authority.
package androidx.core.content

import android.content.Context
import android.net.Uri
import java.io.File

object FileProvider {
    fun getUriForFile(context: Context, authority: String, file: File): Uri =
        Uri.Builder().scheme("content").authority(authority).path(file.path).build()
}
