/*
 * Small Android helpers: an intent that restarts the app at the login screen in a fresh task, a
 * connectivity check limited to Wi-Fi, cellular or Ethernet, and a fixed list of twenty
 * placeholder employees.
 */
package cz.melterel.epp2.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import cz.melterel.epp2.login.LoginActivity
import cz.melterel.epp2.network.response.Employee

/**
 * CLEAR_TASK together with NEW_TASK finishes every activity in the current task and starts
 * LoginActivity as the new root. The boolean EXIT extra is set to true for the receiving screen.
 */
fun buildLogoutIntent(context: Context): Intent {
    return Intent(context, LoginActivity::class.java).apply {
        putExtra("EXIT", true)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/**
 * Returns true only when an active network exists and uses Wi-Fi, cellular or Ethernet transport.
 * It checks the transport type alone, not whether the network has validated internet access.
 */
fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // activeNetwork and NetworkCapabilities need API 23 (M), so older devices fall back to the
    // deprecated NetworkInfo type check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION")
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> true
            ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    }
}

/**
 * All twenty entries share the id "id", and only their display names, numbered 1 to 20, tell them
 * apart.
 */
fun getFakeEmployeesList(): ArrayList<Employee> {
    return arrayListOf(
        Employee("id", " Zaměstnanec 1"),
        Employee("id", " Zaměstnanec 2"),
        Employee("id", " Zaměstnanec 3"),
        Employee("id", " Zaměstnanec 4"),
        Employee("id", " Zaměstnanec 5"),
        Employee("id", " Zaměstnanec 6"),
        Employee("id", " Zaměstnanec 7"),
        Employee("id", " Zaměstnanec 8"),
        Employee("id", " Zaměstnanec 9"),
        Employee("id", " Zaměstnanec 10"),
        Employee("id", " Zaměstnanec 11"),
        Employee("id", " Zaměstnanec 12"),
        Employee("id", " Zaměstnanec 13"),
        Employee("id", " Zaměstnanec 14"),
        Employee("id", " Zaměstnanec 15"),
        Employee("id", " Zaměstnanec 16"),
        Employee("id", " Zaměstnanec 17"),
        Employee("id", " Zaměstnanec 18"),
        Employee("id", " Zaměstnanec 19"),
        Employee("id", " Zaměstnanec 20"),
    )
}
