/*
 * Reads the active network's capabilities through ConnectivityManager and, on a supported
 * transport, triggers a fragment reload plus an online config request from the host activity;
 * otherwise it shows the network-unavailable string.
 */
package com.telnovan.huangmei.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.couplower.qin.R
import com.telnovan.huangmei.ui.HomeActivity
import androidx.core.content.ContextCompat.getMainExecutor as messageAnchor
import unnamed.TextBuilder.showMessage

/**
 * Pull-to-refresh handler that reloads only when the active network uses Wi-Fi, cellular or
 * Ethernet.
 */
class PullRefreshRef(val receiver: HomeMainFragment) : () -> Unit {
    override fun invoke() {
        val connectivityManager = receiver.requireBaseActivity()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when no default network is currently active.
        val network: Network? = connectivityManager.activeNetwork
        if (network != null) {
            // Capabilities can still be null here if the network was lost after the lookup above.
            val networkCapabilities: NetworkCapabilities? = connectivityManager
                .getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                // A network reporting only some other transport, such as Bluetooth, counts as
                // unavailable.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    // The config request is silently skipped when the host is not a HomeActivity
                    // or the fragment is detached.
                    receiver.refreshData()
                    (receiver.activity as? HomeActivity)?.requestOnlineConfig()
                    // Returning skips the message below; a null network, null capabilities or any
                    // other transport falls through to it.
                    return
                }
            }
        }
        val activity = receiver.requireBaseActivity()
        // messageAnchor aliases ContextCompat.getMainExecutor, so the message gets the activity's
        // main-thread executor.
        showMessage(activity, receiver.getString(R.string.network_unavailable), messageAnchor(activity))
    }
}
