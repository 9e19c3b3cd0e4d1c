// The views of layout activity_af_schedule, in the form the Kotlin synthetics plugin generated (that plugin
// is not served for Kotlin 2.1).
package kotlinx.android.synthetic.main.activity_af_schedule

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.couplower.qin.R
import com.google.android.material.tabs.TabLayout

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.container: ViewPager get() = findViewById(R.id.container)
val Activity.tabs: TabLayout get() = findViewById(R.id.tabs)
