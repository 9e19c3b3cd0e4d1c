/*
 * Refreshes the home wall with the current seed, but only when the active network uses Wi-Fi,
 * cellular or Ethernet.
 */
package com.telnovan.huangmei.ui.home

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI

internal suspend fun refreshOnNetwork(fragment: HomeImageWallFragment) {
    val cm = fragment.requireContext().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, or no capabilities for it, the function returns without refreshing.
    val network = cm.activeNetwork ?: return
    val caps = cm.getNetworkCapabilities(network) ?: return
    // The refresh is skipped when the view model's refreshed flag is already set.
    if (caps.hasTransport(TRANSPORT_WIFI) || caps.hasTransport(TRANSPORT_CELLULAR) || caps.hasTransport(TRANSPORT_ETHERNET)) if (!fragment.viewModel.refreshed) fragment.viewModel.refresh(fragment.viewModel.state.value.seed)
}
