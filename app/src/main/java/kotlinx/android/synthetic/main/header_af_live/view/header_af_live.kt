// The views of layout header_af_live, found under an inflated view of it, in the form the Kotlin
// synthetics plugin generated (that plugin is not served for Kotlin 2.1).
package kotlinx.android.synthetic.main.header_af_live.view

import android.view.View
import android.widget.ImageView
import com.couplower.qin.R

val View.iv_live_header: ImageView get() = findViewById(R.id.iv_live_header)
