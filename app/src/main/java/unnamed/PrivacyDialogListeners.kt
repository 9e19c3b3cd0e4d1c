package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.initSdks
import com.telnovan.huangmei.ui.HomeActivity

/**
 * The privacy dialog's buttons. (dialog, activity) is the disagree button: it closes the dialog
 * and leaves the app. (activity, dialog) is the agree button: it records the agreement, starts
 * the SDKs that waited for it and goes on to home.
 */
class ButtonClickListener private constructor(
    private val activity: Activity,
    private val dialog: AlertDialog,
    private val agree: Boolean
) : View.OnClickListener {
    constructor(dialog: AlertDialog, activity: Activity) : this(activity, dialog, false)
    constructor(activity: Activity, dialog: AlertDialog) : this(activity, dialog, true)

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (agree) {
            AppPreferences[LocalKeys.doesPrivacyPermissionAccept] = false
            initSdks(activity.application)
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }
        activity.finish()
    }
}

/** A back press cancels the privacy dialog: the app closes without an answer. */
class CancelListener(private val activity: Activity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
    }
}

/** The agreement titles in the privacy text: 0 opens the user agreement, 1 the privacy policy. */
class LinkClickListener(private val activity: BaseActivity, private val which: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (which == 0) activity.openUserAgreement() else activity.openPrivacy()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
