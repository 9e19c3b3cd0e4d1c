// The views of layout fragment_af_home, in the form the Kotlin synthetics plugin generated (that plugin
// is not served for Kotlin 2.1).
package kotlinx.android.synthetic.main.fragment_af_home

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cn.jzvd.JzvdStd
import com.couplower.qin.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.player: JzvdStd get() = findViewById(R.id.player)
val Activity.ll_countdown: LinearLayout get() = findViewById(R.id.ll_countdown)
val Activity.tv_countdown: TextView get() = findViewById(R.id.tv_countdown)
val Activity.ll_af_partner: LinearLayout get() = findViewById(R.id.ll_af_partner)
val Activity.tv_af_partner: TextView get() = findViewById(R.id.tv_af_partner)
