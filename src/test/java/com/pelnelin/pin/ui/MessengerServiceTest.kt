package com.pelnelin.pin.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import vela.fornax.lupus.trace.MessengerCallback
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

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

    @Test
    fun bindingHandsThePinAppsMessengerToTheSdk() {
        // Without serviceMsgType 0 the bind is the PIN app's start: it registers itself with the
        // SDK (what 0) and passes its own messenger's binder in the data.
        val sdkThread = HandlerThread("sdk").apply { start() }
        val received = LinkedBlockingQueue<Message>()
        val sdk = Messenger(object : Handler(sdkThread.looper) {
            override fun handleMessage(msg: Message) { received.add(Message.obtain(msg)) }
        })
        val bind = Intent().putExtra("replyTo", sdk)
        val binder = Robolectric.buildService(MessengerService::class.java, bind).create().get().onBind(bind)

        val register = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals(0, register.what)
        assertEquals(binder, register.data.getBinder(""))
        assertEquals(binder, register.replyTo.binder)
        sdkThread.quitSafely()
    }

    @Test
    fun lostConnectionIsShownToTheUser() {
        // Bound without the SDK's messenger, the PIN app cannot forward the request: no reply comes.
        val bind = Intent().putExtra("serviceMsgType", 0)
        Robolectric.buildService(MessengerService::class.java, bind).create().get().onBind(bind)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()

        assertNull(MessengerCallback(activity).mcbReceiveSend(byteArrayOf(1, 2, 3)))
        assertEquals("Connection is lost with the initiator application", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun destroyedServiceEndsItsLooperThread() {
        fun looperThreads() = Thread.getAllStackTraces().keys.filter { it.name == "MyHandlerThread" }.toSet()
        val before = looperThreads()
        val service = Robolectric.buildService(MessengerService::class.java).create()
        val started = looperThreads() - before

        service.destroy()
        started.forEach { it.join(5_000) }
        assertTrue(started.isNotEmpty() && started.none { it.isAlive })
    }
}
