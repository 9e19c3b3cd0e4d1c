/*
 * Builds Home's screen by hosting tab fragments inside Compose. An AndroidView wraps a
 * FragmentContainerView, and its update step runs a fragment transaction that adds each tab once
 * and hides all but the selected one. The selected index lives in saveable Compose state. A
 * bottom-bar click changes that state, which reruns the update step, and also reports the index to
 * the caller. Tab icons are selector drawables rendered to bitmaps in the matching state.
 */
package com.telnovan.huangmei.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.couplower.qin.R
import com.telnovan.huangmei.framework.BaseFragment

/**
 * Home's frame: the selected tab's fragment on top, then [bottomContent] (the banner slot and the
 * mini player), then the bottom bar with one item per tab.
 */
@Composable
fun HomeLayout(
    tabs: List<BaseFragment>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    barVisible: Boolean = true,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    // selectedTab only seeds this state; after that, clicks set it, and rememberSaveable keeps it
    // across configuration changes.
    var selected by rememberSaveable { mutableIntStateOf(selectedTab) }
    // The cast requires the composition to run inside a FragmentActivity, whose
    // supportFragmentManager owns the tab fragments.
    val activity = LocalContext.current as FragmentActivity
    Column(Modifier.fillMaxSize()) {
        // update reads selected, so Compose calls it again whenever a click changes the index,
        // which switches the visible fragment; the fixed resource id lets the fragment manager
        // find this container.
        AndroidView(
            factory = { context -> FragmentContainerView(context).apply { id = R.id.home_tab_container } },
            modifier = Modifier.weight(1f).fillMaxWidth(),
            update = { container -> showTab(activity, container.id, tabs, selected) }
        )
        bottomContent()
        if (barVisible) NavigationBar {
            tabs.forEachIndexed { index, tab ->
                NavigationBarItem(
                    selected = index == selected,
                    onClick = {
                        selected = index
                        onTabSelected(index)
                    },
                    icon = { TabIcon(tab.icon, index == selected) },
                    label = { Text(tab.title) }
                )
            }
        }
    }
}

/** Adds each tab fragment once and shows only the selected one. */
private fun showTab(activity: FragmentActivity, containerId: Int, tabs: List<BaseFragment>, selected: Int) {
    val transaction = activity.supportFragmentManager.beginTransaction()
    tabs.forEachIndexed { index, tab ->
        if (!tab.isAdded) transaction.add(containerId, tab, "home_tab_$index")
        if (index == selected) transaction.show(tab) else transaction.hide(tab)
    }
    transaction.commit()
}

/** The tab's selector drawable in its selected or plain state. */
@Composable
private fun TabIcon(icon: Int, selected: Boolean) {
    val drawable = ContextCompat.getDrawable(LocalContext.current, icon)?.mutate() ?: return
    drawable.state = if (selected) intArrayOf(android.R.attr.state_selected) else intArrayOf()
    // With the selected state set, a StateListDrawable's current is its selected child; it is
    // rasterised at 72 pixels and displayed at 24dp.
    val bitmap = drawable.current.toBitmap(72, 72)
    Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(24.dp))
}

/** A container for the banner ad; [onShow] receives it once it exists. */
@Composable
fun AdBannerView(onShow: (ViewGroup) -> Unit, modifier: Modifier = Modifier) {
    AndroidView(factory = { context -> FrameLayout(context).also(onShow) }, modifier = modifier)
}
