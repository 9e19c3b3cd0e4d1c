// The views of layout activity_publish_live, in the form the Kotlin synthetics plugin generated (that plugin
// is not served for Kotlin 2.1).
package kotlinx.android.synthetic.main.activity_publish_live

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.couplower.qin.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.bottom_sheet: FrameLayout get() = findViewById(R.id.bottom_sheet)
val Activity.iv_live: ImageView get() = findViewById(R.id.iv_live)
val Activity.iv_choose_image_checked: ImageView get() = findViewById(R.id.iv_choose_image_checked)
val Activity.et_address: EditText get() = findViewById(R.id.et_address)
val Activity.et_live_desc: EditText get() = findViewById(R.id.et_live_desc)
val Activity.cb_anonymous: CheckBox get() = findViewById(R.id.cb_anonymous)
val Activity.btn_submit: Button get() = findViewById(R.id.btn_submit)
