package com.drasafen.screen.receiver

import socket.SocketClient

import android.content.Context
import android.content.Intent

import event.MinuteTickEvent
import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

import timber.log.Timber

import base.TimeChangeReceiverBase

class TimeChangeReceiver : TimeChangeReceiverBase() {


    @Inject
    lateinit var socket: SocketClient

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // ACTION_TIME_TICK arrives once a minute, so this posts one MinuteTickEvent per minute.
        if (intent.action.equals(Intent.ACTION_TIME_TICK)) {

            EventBus.getDefault().post(MinuteTickEvent())
            try {
                // A null id is taken to mean the socket is not connected, so it is rebuilt; any
                // exception during the retry is ignored until the next tick.
                if(socket.getId() == null) {
                    Timber.e("socket id null found")
                    socket.disconnectSocket()
                    socket.connectToServer()
                }
            }catch (e: Exception){

            }
        }
    }
}
