// The views of layout activity_af_history_detail, in the form the Kotlin synthetics plugin generated (that plugin
// is not served for Kotlin 2.1).
package kotlinx.android.synthetic.main.activity_af_history_detail

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.couplower.qin.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.rv_af_hostory_images: RecyclerView get() = findViewById(R.id.rv_af_hostory_images)
