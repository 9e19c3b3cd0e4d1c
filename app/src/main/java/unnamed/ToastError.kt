package unnamed

import android.content.Context
import com.couplower.qin.R

/** Tells the user that the last action failed. */
fun Context.toastError() = showToast(getString(R.string.error_retry))
