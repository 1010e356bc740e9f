/*
 * Shows the requested camera search model as the screen title, which is null when the starting
 * intent lacks the CAMERA_SELECTED_MODEL extra; MainActivityTest reads this title to check each
 * search's model.
 */
package news.difference.customer.wasel.mlkit.activities

import android.app.Activity
import android.os.Bundle

// The camera search screen; the camera and ML Kit are not rebuilt, so it shows the selected model as its title.
class CameraSearchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("CAMERA_SELECTED_MODEL")
    }
}
