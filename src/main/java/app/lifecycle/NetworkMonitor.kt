/*
 * Tells a listener whether any internet-capable network exists, and answers the same question on
 * demand through isActive. The callback is registered at construction for networks requesting
 * internet capability, and shutdown unregisters that same callback object, so shutdown belongs
 * after construction and should run only once.
 */
package app.lifecycle

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: Lifecycle2.ResultCallback
): Lifecycle2 {
    // 网络监听回调
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateListener(network, true)
        }

        override fun onLost(network: Network) {
            updateListener(network, false)
        }
    }
    init {
        // 注册网络监听
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
    }
    private fun hasInternetCapability(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // A network with no capabilities returned counts as having no internet.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
    /**
     * The network named by the event takes its state from the event flag rather than from a
     * capability lookup, because it may still be listed while it is going away; every other listed
     * network is checked for internet capability. For example, losing wifi while cellular has
     * internet still reports true.
     */
    private fun updateListener(network: Network, isAvailable: Boolean) {
        val hasNetwork = connectivityManager.allNetworks.any {
            if (it == network) isAvailable else hasInternetCapability(it)
        }
        listener.onResult(hasNetwork)
    }
    // Is there any active network at the moment?
    override fun isActive() = connectivityManager.allNetworks.any(::hasInternetCapability)
    override fun shutdown() = connectivityManager.unregisterNetworkCallback(callback)


}
