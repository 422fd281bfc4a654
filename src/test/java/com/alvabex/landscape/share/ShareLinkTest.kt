package com.alvabex.landscape.share

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvabex.landscape.share.protocol.ShareCallback
import com.alvabex.landscape.share.specific.dialog.ConfirmDialog
import com.alvabex.landscape.share.specific.view.item.CopyLinkItem
import com.alvabex.landscape.share.specific.view.item.WeixinShareItem
import com.ss.android.article.video.landscape.R
import localserver.LocalServer
import localserver.ServerTest
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicBoolean

/**
 * "Copy link" in the share panel puts the shortened link on the clipboard; the short link leads
 * back to the full, tagged URL. Sharing to an app copies its tagged short
 * link, shows the guide dialog and opens the app, or says it is not installed.
 */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest : ServerTest() {
    private fun resolve(shortUrl: String): String? {
        val path = shortUrl.removePrefix("https://short.video-app.example")
        val client = OkHttpClient.Builder().followRedirects(false).build()
        client.newCall(Request.Builder().url(System.getProperty(LocalServer.URL_PROPERTY) + path).build())
            .execute().use { return it.header("Location") }
    }

    /** Taps "copy link" in the panel; returns what is on the clipboard once the panel closed. */
    private fun copyLink(): String {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = CopyLinkItem(activity, "https://www.video-app.example/i42/")
        val dismissed = AtomicBoolean()
        item.setCallback(object : ShareCallback {
            override fun onDismiss() = dismissed.set(true)
        })
        item.generateView(null).findViewById<View>(R.id.a_h)!!.performClick()
        idleUntil { dismissed.get() }
        assertTrue("the panel is closed once the link is copied", dismissed.get())
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun copyLinkPutsTheShortLinkOnTheClipboard() {
        val copied = copyLink()
        assertTrue(copied, copied.startsWith("https://short.video-app.example/s/"))
        val target = resolve(copied)!!
        assertTrue(target, target.startsWith("https://www.video-app.example/i42/?"))
        assertTrue(target, target.contains("utm_source=copy_link"))
        assertTrue(target, target.contains("utm_campaign=client_share"))
    }

    /** The shortener never fails the share: with its server out of reach the full tagged link is copied. */
    @Test
    fun withTheShortenerOutOfReachTheFullLinkIsCopied() {
        LocalServer.stop()
        try {
            val copied = copyLink()
            assertTrue(copied, copied.startsWith("https://www.video-app.example/i42/?"))
            assertTrue(copied, copied.contains("utm_source=copy_link"))
        } finally {
            LocalServer.start()
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun clickWeChat(activity: Activity, dismissed: AtomicBoolean): Dialog {
        val item = WeixinShareItem(activity, "https://www.video-app.example/i42/")
        item.setCallback(object : ShareCallback {
            override fun onDismiss() = dismissed.set(true)
        })
        item.generateView(null).findViewById<View>(R.id.a_h)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is ConfirmDialog }
        val guide = ShadowDialog.getLatestDialog()
        assertTrue("the guide dialog shows", guide is ConfirmDialog && guide.isShowing)
        return guide
    }

    @Test
    fun sharingToWeChatCopiesTheLinkShowsTheGuideAndOpensWeChat() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val launcher = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(activity.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(activity.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val dismissed = AtomicBoolean()
        val guide = clickWeChat(activity, dismissed)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(resolve(copied)!!, resolve(copied)!!.contains("utm_source=wechat_friend"))
        guide.findViewById<View>(R.id.oa)!!.performClick()
        assertEquals("com.tencent.mm", shadowOf(activity).nextStartedActivity.component!!.packageName)
        assertTrue("the panel closes", dismissed.get())
        assertFalse(guide.isShowing)
    }

    @Test
    fun withoutWeChatTheGuideSaysSoAndOpensNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val guide = clickWeChat(activity, AtomicBoolean())
        guide.findViewById<View>(R.id.oa)!!.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        val toast = ShadowToast.getLatestToast()!!
        assertTrue(holdsText(toast.view, activity.getString(R.string.p2)))
    }

    private fun holdsText(view: View?, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { holdsText(view.getChildAt(it), text) }
        else -> false
    }
}
