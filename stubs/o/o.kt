// Stand-in for the text field that receives committed content.
package o

import android.content.Context
import android.widget.EditText

class t_2(context: Context) : EditText(context)
