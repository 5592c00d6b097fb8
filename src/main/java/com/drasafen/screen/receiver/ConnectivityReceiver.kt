/*
 * Reacts to Wi-Fi state and connectivity broadcasts by checking whether the active network is
 * connected, then acting on the result and recording it. Going offline empties the pending
 * download URL list held by DownloadJob, and coming back online restarts the injected socket. Each
 * real change is then written as an AppLogList row through the app database.
 */
package com.drasafen.screen.receiver

import io.socket.client.Socket

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import com.drasafen.screen.AppController
import com.drasafen.screen.model.db.AppLogList

import java.sql.Timestamp
import java.util.Date
import javax.inject.Inject

import app.download.job.DownloadJob

import base.ConnectivityReceiverBase

class ConnectivityReceiver : ConnectivityReceiverBase() {


    @Inject
    lateinit var socket: Socket

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Registering at run time delivers the last network broadcast at once: no change to log.
        if (isInitialStickyBroadcast) return
        val action = intent.action

        if (action == WifiManager.WIFI_STATE_CHANGED_ACTION || action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val isInternetOn: Boolean = isConnected(context)


            val appLog = AppLogList()

            if (!isInternetOn) {
                // The list is reached through the DownloadJob class itself, so this empties it for
                // every user of that list.
                DownloadJob.downloadUrls.clear()

            }else{
                // Back online: reconnect the socket
                socket.disconnect()
                socket.connect()

            }


            appLog.deviceStatus = if (isInternetOn) "Internet Connected" else "Internet Disconnected"

            // Connected and disconnected each get their own code, paired with the status text set
            // above.
            appLog.devicePasscode = if (isInternetOn) "5" else "6"
            appLog.deviceUniqueId = ""

            val now = Date()
            val timestamp = Timestamp(now.time)

            // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form in local time.
            appLog.deviceTime = timestamp.toString()
            AppController.peekInstance().database.appLogDao().insert(appLog)
        }
    }

    companion object {
        /**
         * Kept in the companion so callers can check connectivity without a receiver instance.
         */
        fun isConnected(context: Context): Boolean {
            var connected = false
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            @Suppress("DEPRECATION") val nInfo = cm.activeNetworkInfo
            // Only a network that is connected counts; one still being set up reports offline.
            connected = nInfo != null && nInfo.isConnected

            return connected
        }
    }
}
