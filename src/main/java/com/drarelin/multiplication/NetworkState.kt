/*
 * Classifies the current connection as 0 (none or other), 1 (cellular) or 2 (Wi‑Fi). From API 23
 * it reads the active network's transport capabilities; before that it reads the older active
 * NetworkInfo type. A missing ConnectivityManager, active network or info leaves the result at 0.
 */
package com.drarelin.multiplication

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkState {
    fun getConnectionType(context: Context): Int {
        var result = 0 // Возвращает нулевое соединение, когда нет сети
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  {
            if (cm != null)  {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                if (capabilities != null)  {
                    // Wi‑Fi is tested first, so a network with both transports reports 2; other
                    // transports such as Ethernet or VPN-only stay 0.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))  {
                        result = 2
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))  {
                        result = 1
                    }
                }
            }
        } else  {
            if (cm != null)  {
                val activeNetworkInfo = cm.activeNetworkInfo
                if (activeNetworkInfo != null)  {
                    // подключен к Интернету
                    if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI)  {
                        result = 2
                    } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)  {
                        result = 1
                    }
                }
            }
        }
        return result
    }
}
