package cz.melterel.epp2.main

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import cz.melterel.epp2.R
import cz.melterel.epp2.login.stored.SharedPreffUsernameHelper

/**
 * Main panel activity; shows the logged user in the toolbar and monitors network state.
 */
class MainPanelActivity: AppCompatActivity() {

    /**
     * Assigned in onCreate before the callback is registered, so the callback always finds it
     * initialised.
     */
    private lateinit var sharedViewModel: MainActivityViewModel

    // Class for network change monitoring
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Connectivity callbacks run on a connectivity thread, not the main thread.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)

            // When network is changed to available, notify ViewModel
            sharedViewModel.internetConnection = true
        }

        // For a callback given to requestNetwork, called only when the last network passed to
        // onAvailable is lost and no other network satisfies the request.
        override fun onLost(network: Network) {
            super.onLost(network)

            // When network is changed to lost, notify ViewModel
            sharedViewModel.internetConnection = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_panel)

        // Get user information
        val sharedHelper = SharedPreffUsernameHelper(this)

        // Insert Logged user name to toolbar
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // With a null root, layout params from the root element of toolbar_user are ignored.
        supportActionBar?.setCustomView(layoutInflater.inflate(R.layout.toolbar_user, null))
        // Must follow setCustomView, since the TextView is looked up inside the custom view.
        displayUsername(sharedHelper.username)

        // Load sharedViewModel that is owned by activity
        sharedViewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)

        // Monitor network changes
        monitorInternet()

        // The action bar doesn't display this, because the options are set to DISPLAY_SHOW_CUSTOM
        // only.
        title = "EPP2"
    }

    /**
     * Registers the callback for internet-capable Wi-Fi and cellular networks.
     */
    private fun monitorInternet(){
        // Request networks with internet over Wi-Fi or cellular
        val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

        // getSystemService(Class) requires API 23; below it, no network changes are reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val connectivityManager = getSystemService(ConnectivityManager::class.java)
            connectivityManager.requestNetwork(request, networkCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registered in onCreate; a recreated activity registers its own callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(networkCallback)
        }
    }

    private fun displayUsername(username : String?){
        val tv : TextView? = supportActionBar?.customView?.findViewById(R.id.tvUsernameToolbar)
        tv?.text = username
    }
}
