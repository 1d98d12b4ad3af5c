package com.pelnelin.pin.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessengerServiceTest {
    @Test
    fun requestToTheSdkComesBackAsItsReply() {
        // The SDK's side: it answers each request the PIN app forwards (what 1) with a data
        // message (what 2) that carries the request reversed. The bundle keys are the hidden
        // ones, which are empty strings.
        val sdkThread = HandlerThread("sdk").apply { start() }
        lateinit var sdk: Messenger
        sdk = Messenger(object : Handler(sdkThread.looper) {
            override fun handleMessage(msg: Message) {
                if (msg.what != 1) return
                val reply = Message.obtain().apply {
                    what = 2
                    replyTo = sdk
                    data = Bundle().apply { putByteArray("", msg.data.getByteArray("")!!.reversedArray()) }
                }
                msg.replyTo.send(reply)
            }
        })
        val bind = Intent().putExtra("replyTo", sdk).putExtra("timeout", 5_000L).putExtra("serviceMsgType", 0)
        Robolectric.buildService(MessengerService::class.java, bind).create().get().onBind(bind)

        assertArrayEquals(byteArrayOf(3, 2, 1), MessengerService.receiveMessage(byteArrayOf(1, 2, 3)))
        sdkThread.quitSafely()
    }
}
