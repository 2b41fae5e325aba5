package util

import android.app.Activity
import android.widget.Toast

/** Shows a short message on the activity: a text as it is, an error by its message. */
object MessageHelper {

    fun show(activity: Activity?, message: Any?) {
        if (activity == null || message == null) return
        val text = if (message is Throwable) message.message ?: message.toString() else message.toString()
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(activity: Activity?, message: Any?) = show(activity, message)
}
