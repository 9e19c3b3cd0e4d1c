// The views of layout activity_city, in the form the Kotlin synthetics plugin generated (that plugin
// is not served for Kotlin 2.1).
package kotlinx.android.synthetic.main.activity_city

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.couplower.qin.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.rv_scenic: RecyclerView get() = findViewById(R.id.rv_scenic)
