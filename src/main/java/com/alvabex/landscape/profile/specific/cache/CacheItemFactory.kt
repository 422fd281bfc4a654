/*
 * Builds the settings row that shows the cache size and runs the flow that clears the cache.
 * createItem reads the displayed cache size, formats it with genCacheSize and attaches a
 * ClearCacheClickListener to the row. A click stores the row's holder, emits a tracking event and
 * shows a confirm dialog. Confirming shows a progress dialog and starts manual cleaning with the
 * listener's CacheFinishCallback. When cleaning ends, the callback writes the new size into the
 * row, refreshes it and dismisses the progress dialog, then clears both stored references.
 */
package com.alvabex.landscape.profile.specific.cache

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.landscape.profile.specific.userhome.setting.cell.CellClickListener
import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.SettingItemViewHolder
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem2
import com.alvabex.lib.track.Event2
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R
import com.ss.android.newmedia.cache.AppCacheManager
import java.util.Locale

class CacheItemFactory {
    companion object {
        @JvmStatic
        fun createItem(context: Context?, hasTopDivider: Boolean, hasBottomDivider: Boolean): SettingItem {
            val clearTitle = XGContextCompat.getString(context, R.string.ack)
            val size = AppCacheManager.getInstance().displayCacheSize
            return SettingItem2(clearTitle, rightText = genCacheSize(context, size), onClickListener = ClearCacheClickListener(context), topRounded = hasTopDivider, bottomRounded = hasBottomDivider)
        }

        @JvmStatic
        fun genCacheSize(context: Context?, size: Long): String{
            // The first matching range wins, so exactly 1048576 is shown in MB. For example, -5
            // gives " - ", 1572864 gives "1.50MB", 1536 gives "1.50KB", and anything from 0 to
            // 1023 gives "0KB".
            val rightText = when(size) {
                in Long.MIN_VALUE..-1 -> {
                    " - "
                }
                in 1048576L..Long.MAX_VALUE -> String.format(Locale.CHINA, "%.2fMB", size / 1048576f)
                in 1024L..1048576L -> String.format(Locale.CHINA, "%.2fKB", size / 1024f)
                else -> "0KB"
            }
            // The size text becomes the format argument of this string resource.
            val format = XGContextCompat.getString(context, R.string.ac6)
            return String.format(format, rightText)
        }
    }


}

class ClearCacheClickListener(private val context: Context?) : CellClickListener {
    /**
     * This is the row that was last clicked, kept so that CacheFinishCallback can update it after
     * cleaning. The callback resets it to null.
     */
    private var holder: SettingItemViewHolder? = null
    /**
     * This is the progress dialog created on confirm. It stays set until the callback dismisses
     * it.
     */
    private var dialog: LandscapeDialog? = null

    override fun onItemClick(view: View, holder: SettingItemViewHolder) {
        this.holder = holder
        // With a null context no event or dialog appears, but the holder assigned above stays
        // stored.
        if (context != null) {
            Event2("click_clear_cache")
                .put("profile_tab_name", "setting")
                .emit()
            val mClearCacheDialog =
                LandscapeDialog.Builder(context)
                    .setTitle(R.string.ac8, gravity = Gravity.CENTER)
                    .setMessage(R.string.ad2, Gravity.CENTER, true, 2)
                    .setButtonOrientation(0)
                    .addButton(3, R.string.abs,null)
                    .addButton(2, R.string.ac4,ClearConfirmListener(this, context))
                    .setNeedCloseButton(false)
            mClearCacheDialog.create().show()
        }
    }

    /**
     * One callback instance per listener is passed to every cleanCacheManual call that this
     * listener makes.
     */
    private val cacheListener: AppCacheManager.CacheListener = CacheFinishCallback(this)
    class CacheFinishCallback(private val listener: ClearCacheClickListener): AppCacheManager.CacheListener {
        override fun onCleared(size: Long) {
            (listener.holder?.getItemData() as? SettingItem2)?.setRightText(CacheItemFactory.genCacheSize(listener.context, AppCacheManager.getInstance().displayCacheSize))
            listener.holder?.refresh()
            listener.holder = null
            if (listener.dialog?.isShowing == true) {
                listener.dialog?.dismiss()
                listener.dialog = null
            }
        }
    }

    class ClearConfirmListener(private val listener: ClearCacheClickListener, private val context: Context) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Touching outside does not close this dialog and it has no close button, so it stays
            // up until onCleared dismisses it.
            listener.dialog = LandscapeDialog.Builder(context).setCanceledOnTouchOutside(false).setNeedCloseButton(false)
                .setTitle(R.string.a_c)
                .setMessage(R.string.mf)
                .create()
            listener.dialog?.show()
            AppCacheManager.getInstance().cleanCacheManual(listener.cacheListener)
        }
    }
}
