/*
 * Builds the about page of the settings area as a fixed list of setting rows, which
 * BaseSettingFragment renders from the item objects returned by getSettingItems. Each overridden
 * method first asks the companion's fixerField for a replacement result. When one comes back, its
 * value is returned and the method's own body is skipped. Each click listener repeats this check
 * with its own fixerField. Tapping a row runs checkNewVersion, pushes a WebTabFragment through
 * getContainerContext().setListener, or opens the dialer; the copyable rows and the last row get
 * no listener here.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.tab

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.landscape.profile.specific.cache.checkNewVersion
import com.alvabex.landscape.profile.specific.userhome.setting.BaseSettingFragment
import com.alvabex.landscape.profile.specific.userhome.setting.cell.CellClickListener
import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.SettingItemViewHolder
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.CopyableSettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.DoubleLineSettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem2
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class AboutSettingFragment : BaseSettingFragment() {
    companion object {
        @JvmStatic
        @Volatile
        private var fixerField: IFixer? = null
    }

    /**
     * A fixer result must hold an Int, because the cast throws otherwise; with no result the
     * fragment uses R.layout.lx.
     */
    override fun getLayoutId(): Int {
            val fix = fixerField?.fix("getLayoutId", "()I", this, arrayOf<Any>())
            return if (fix != null) fix.value as Int else R.layout.lx
        }
    /**
     * The title comes from a string resource resolved with the fragment's current context; a fixer
     * result must hold a String.
     */
    override fun getName(): String {
            val fix = fixerField?.fix("getName", "()Ljava/lang/String;", this, arrayOf<Any>())
            return if (fix != null) fix.value as String else XGContextCompat.getString(
                context,
                R.string.acj
            )
        }

    /**
     * The back icon is shown unless a fixer result supplies another Boolean.
     */
    override fun showBackIcon(): Boolean {
        val fix = fixerField?.fix("showBackIcon", "()Z", this, arrayOf<Any>())
        return if (fix != null) fix.value as Boolean else true
    }

    /**
     * Each call builds a new list with new listener objects, so every listener's own fixerField
     * starts out null. The cast of a fixer result is unchecked because of generic erasure, so its
     * elements are not verified to be SettingItem until they are used.
     */
    override fun getSettingItems(): ArrayList<SettingItem> {
            val fix = fixerField?.fix("getSettingItems", "()Ljava/util/ArrayList;", this, arrayOf<Any>())
            if (fix != null) return fix.value as ArrayList<SettingItem>
            // List order is display order. The first row sets topRounded and the last sets
            // bottomRounded, so a row added before the first or after the last needs that flag
            // moved. Titles built with context?.resources give a null title when the fragment has
            // no context.
            return arrayListOf(
                // 版本更新
                SettingItem2(
                    context?.resources?.getString(R.string.ag),
                    rightText = AbsApplication.getInst().version,
                    onClickListener = object : CellClickListener {
                        // This field belongs to this listener object only and is separate from the
                        // companion's field.
                        @Volatile
                        private var fixerField: IFixer? = null

                        // The descriptor string passed to fix is only a key for the fixer and is
                        // not checked against this method's real signature.
                        override fun onItemClick(view: View, settingItemHolder: SettingItemViewHolder) {
                            val fix =
                                fixerField?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf<Any>(view, settingItemHolder)
                                )
                            // Any non-null fixer result counts as handled, and the default click
                            // action is skipped.
                            if (fix != null) {
                                return
                            }
                            // checkNewVersion runs only while the fragment has a context; a tap
                            // with no context does nothing.
                            context?.let {
                                checkNewVersion(
                                    it
                                )
                            }
                        }
                    },
                    topRounded = true
                ),
                // 用户协议
                SettingItem2(
                    context?.resources?.getString(R.string.an),
                    onClickListener = object : CellClickListener {
                        @Volatile
                        private var fixerField: IFixer? = null

                        override fun onItemClick(view: View, settingItemHolder: SettingItemViewHolder) {
                            val fix =
                                fixerField?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf<Any>(view, settingItemHolder)
                                )
                            if (fix != null) {
                                return
                            }
                            // The page title repeats the row's title resource. The URL is read
                            // from urlSettings.abVersion when the row is tapped, not when the list
                            // is built, so a later change to that setting takes effect on the next
                            // tap.
                            run {
                                getContainerContext().setListener(
                                    WebTabFragment(
                                        XGContextCompat.getString(
                                            context,
                                            R.string.an
                                        ),
                                        LandscapeSettings.instance.urlSettings.abVersion.get()
                                    )
                                )
                            }
                        }
                    }
                ),
                // 开源软件
                SettingItem2(
                    context?.resources?.getString(R.string.a0p),
                    onClickListener = object : CellClickListener {
                        @Volatile
                        private var fixerField: IFixer? = null

                        override fun onItemClick(view: View, settingItemHolder: SettingItemViewHolder) {
                            val fix =
                                fixerField?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf<Any>(view, settingItemHolder)
                                )
                            if (fix != null) {
                                return
                            }
                            // This row uses the same pattern as the row above, with the URL read
                            // at tap time from urlSettings.searchSettings.
                            run {
                                getContainerContext().setListener(
                                    WebTabFragment(
                                        XGContextCompat.getString(
                                            context,
                                            R.string.a0p
                                        ),
                                        LandscapeSettings.instance.urlSettings.searchSettings.get()
                                    )
                                )
                            }
                        }
                    }
                ),
                // 营业执照
                SettingItem2(
                    XGContextCompat.getString(
                        context,
                        R.string.ad
                    ), onClickListener = object : CellClickListener {
                        // Same per-listener fixer field as in the rows above.
                        @Volatile
                        private var fixerField: IFixer? = null

                        override fun onItemClick(view: View, settingItemHolder: SettingItemViewHolder) {
                            val fix =
                                fixerField?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf<Any>(view, settingItemHolder)
                                )
                            if (fix != null) {
                                return
                            }
                            // The URL comes from urlSettings.videoBufferSettings at tap time, and
                            // the title repeats R.string.ad.
                            run {
                                getContainerContext().setListener(
                                    WebTabFragment(
                                        XGContextCompat.getString(context, R.string.ad),
                                        LandscapeSettings.instance.urlSettings.videoBufferSettings.get()
                                    )
                                )
                            }
                        }
                    }
                ),
                // 合作邮箱
                CopyableSettingItem(
                    XGContextCompat.getString(context, R.string.af),
                    XGContextCompat.getString(context, R.string.ae)
                ),
                // 广告合作邮箱
                CopyableSettingItem(
                    XGContextCompat.getString(context, R.string.ac),
                    XGContextCompat.getString(context, R.string.ab)
                ),
                // 举报邮箱
                CopyableSettingItem(
                    XGContextCompat.getString(context, R.string.am),
                    XGContextCompat.getString(context, R.string.al)
                ),
                // 客服电话
                DoubleLineSettingItem(
                    XGContextCompat.getString(context, R.string.ah),
                    XGContextCompat.getString(context, R.string.ai), onClickListener = object : CellClickListener {
                        // Same per-listener fixer field as in the rows above.
                        @Volatile
                        private var fixerField: IFixer? = null

                        override fun onItemClick(view: View, settingItemHolder: SettingItemViewHolder) {
                            val fix =
                                fixerField?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf<Any>(view, settingItemHolder)
                                )
                            if (fix != null) {
                                return
                            }
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call, so no call permission is needed.
                            val callIntent = Intent(Intent.ACTION_DIAL)
                            // The URI is the text of R.string.aj with R.string.ai appended.
                            // R.string.ai is also the row's second line, so changing that resource
                            // changes both the shown number and the dialled one.
                            callIntent.data =
                                Uri.parse(
                                    StringBuilder(
                                        XGContextCompat.getString(
                                            context,
                                            R.string.aj
                                        )
                                    )
                                        .append(XGContextCompat.getString(context, R.string.ai)).toString()
                                )
                            // This is the fragment's startActivity, which throws
                            // IllegalStateException if the fragment is not attached. Android
                            // throws ActivityNotFoundException if no app handles the dial intent.
                            startActivity(callIntent)
                        }
                    }
                ),
                // 备案信息
                DoubleLineSettingItem(
                    XGContextCompat.getString(context, R.string.ak),
                    XGContextCompat.getString(context, R.string.we), bottomRounded = true
                )
            )
        }
}
