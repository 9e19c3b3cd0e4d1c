package unnamed

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`

/**
 * The app's route table, read from the generated ARouter classes themselves: the root names each
 * group's class, and each group puts its paths into the atlas. (ARouter would find these classes
 * by scanning the installed APK's dex files; reading the root directly gives the same table
 * wherever the app runs.)
 */
object RouteTable {
    /** Every path (as the route files spell it, e.g. "/search/searchResult") with its route. */
    @JvmField
    val routes: Map<String, RouteMeta> = load()

    /** The paths a link may open; AdRouter asks the user to update for any other. */
    @JvmField
    val paths: Set<String> = routes.keys

    private fun load(): Map<String, RouteMeta> {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        val atlas = HashMap<String, RouteMeta>()
        for (group in groups.values) {
            group.getDeclaredConstructor().newInstance().loadInto(atlas)
        }
        return atlas
    }
}
