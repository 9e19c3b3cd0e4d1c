package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The application's manifest meta-data value under [name] as text, or null when there is none. */
fun getMetaDataValue(context: Context, name: String): String? = try {
    val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    info.metaData?.get(name)?.toString()
} catch (e: PackageManager.NameNotFoundException) {
    null
}
