package unnamed

import android.content.Context
import android.widget.Toast

/** Shows [text] as a toast when run; posted to the main thread by the toast helpers. */
class ToastRunnable(
    private val context: Context,
    private val text: CharSequence?,
    private val duration: Int
) : Runnable {
    override fun run() {
        Toast.makeText(context, text, duration).show()
    }
}
