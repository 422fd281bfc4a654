/*
 * Supplies a settings tab page to BaseSettingFragment whose rows each open a web page.
 * getSettingItems builds four SettingItem2 rows. Each row's listener hands
 * getContainerContext().setListener a new WebTabFragment, titled by the row's string and given a
 * URL read from LandscapeSettings. When the account service reports a login and the anti-addiction
 * service reports the mode off, a fifth row goes first, and its page also gets show_title set to
 * false. The other overrides give the name, layout id, back icon and view-cache clearing. Each
 * method and listener first asks its fixer and returns early on a non-null result.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.tab

import android.os.Bundle
import android.view.View
import com.alvabex.account.IAccountService
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.profile.specific.userhome.setting.BaseSettingFragment
import com.alvabex.landscape.profile.specific.userhome.setting.cell.CellClickListener
import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.SettingItemViewHolder
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem2
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class SettingTabFragment : BaseSettingFragment() {
    /**
     * Queries ILandAntiAddictionService on each call, so getSettingItems sees the state at the
     * moment it builds the list.
     */
    private fun isAddictionModeEnable(): Boolean {
        val fix = __fixer_ly06__?.fix(
            "getAddictionModeEnable", "()Z", this, arrayOf<Any>()
        )
        return if (fix != null) fix.value as Boolean else service(ILandAntiAddictionService::class).isAntiAddictionEnable
    }

    override fun getName(): String {
            val fix = __fixer_ly06__?.fix(
                "getName", "()Ljava/lang/String;", this, arrayOf<Any>()
            )
            return if (fix != null) fix.value as String else XGContextCompat.getString(context, R.string.acl)
        }
    /**
     * Returns a new list on each call. It holds four web rows in fixed order, plus an account row
     * at index 0 when logged in with anti-addiction off, so it has 4 or 5 items.
     */
    override fun getSettingItems(): ArrayList<SettingItem> {
            val items =
                ArrayList<SettingItem>()
            val fix = __fixer_ly06__?.fix(
                "getSettingItems", "()Ljava/util/ArrayList;", this, arrayOf<Any>()
            )
            // A non-null fixer result is returned as the whole list, and none of the rows below
            // are built.
            if (fix != null) return fix.value as ArrayList<SettingItem>
            items.addAll(
                arrayListOf(
                    SettingItem2(XGContextCompat.getString(context, R.string.a2r), null, null, object :
                        CellClickListener {
                        // Each anonymous listener has its own fixer field, separate from the
                        // fragment's companion field, and checks only that one in onItemClick.
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        override fun onItemClick(v: View, holder: SettingItemViewHolder) {
                            val fix =
                                __fixer_ly06__?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf(v, holder)
                                )
                            if (fix != null) {
                                return
                            }

                            // A new WebTabFragment is made on each click, and the URL getter's get
                            // is called at that moment. A changed setting therefore applies on the
                            // next click, not when the row was built.
                            getContainerContext().setListener(
                                WebTabFragment(
                                    XGContextCompat.getString(context, R.string.a2r),
                                    LandscapeSettings.instance.urlSettings.privacyArgumentsUrl().get()
                                )
                            )
                        }
                    }, false, false, false),
                    SettingItem2(XGContextCompat.getString(context, R.string.a2s), null, null, object :
                        CellClickListener {
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        // Same flow as the first listener, but titled by R.string.a2s and opening
                        // privacyPermissionUrl.
                        override fun onItemClick(v: View, holder: SettingItemViewHolder) {
                            val fix =
                                __fixer_ly06__?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf(v, holder)
                                )
                            if (fix != null) {
                                return
                            }

                            getContainerContext().setListener(
                                WebTabFragment(
                                    XGContextCompat.getString(context, R.string.a2s),
                                    LandscapeSettings.instance.urlSettings.privacyPermissionUrl().get()
                                )
                            )
                        }
                    }, false, false, false),
                    SettingItem2(XGContextCompat.getString(context, R.string.a2u), null, null, object :
                        CellClickListener {
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        // Same flow again, with R.string.a2u and privacyThirdPartSdkUrl.
                        override fun onItemClick(v: View, holder: SettingItemViewHolder) {
                            val fix =
                                __fixer_ly06__?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf(v, holder)
                                )
                            if (fix != null) {
                                return
                            }

                            getContainerContext().setListener(
                                WebTabFragment(
                                    XGContextCompat.getString(context, R.string.a2u),
                                    LandscapeSettings.instance.urlSettings.privacyThirdPartSdkUrl().get()
                                )
                            )
                        }
                    }, false, false, false),
                    SettingItem2(XGContextCompat.getString(context, R.string.a2t), null, null, object :
                        CellClickListener {
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        // Same flow again, with R.string.a2t and privacyPersonalInformationUrl.
                        // This last of the four rows alone passes true as its final constructor
                        // flag.
                        override fun onItemClick(v: View, holder: SettingItemViewHolder) {
                            val fix =
                                __fixer_ly06__?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf(v, holder)
                                )
                            if (fix != null) {
                                return
                            }

                            getContainerContext().setListener(
                                WebTabFragment(
                                    XGContextCompat.getString(context, R.string.a2t),
                                    LandscapeSettings.instance.urlSettings.privacyPersonalInformationUrl().get()
                                )
                            )
                        }
                    }, false, false, true)
                )
            )
            // Both services are looked up on each build. Logged in with the mode off gives 5 items
            // with this row first; logged out, or with the mode on, gives only the 4 rows.
            if (service(IAccountService::class.java).iSpipeData.isLogin && !isAddictionModeEnable()) {
                items.add(
                    0,
                    SettingItem2(XGContextCompat.getString(context, R.string.a2q), null, null, object :
                        CellClickListener {
                        @Volatile
                        private var __fixer_ly06__: IFixer? = null

                        public override fun onItemClick(v: View, holder: SettingItemViewHolder) {
                            val fix =
                                __fixer_ly06__?.fix(
                                    "onClick",
                                    "(Landroid/view/View;Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/SettingItemHolder;)V",
                                    this,
                                    arrayOf(v, holder)
                                )
                            if (fix != null) {
                                return
                            }
                            // The fragment is kept in a local so its arguments can be set before
                            // it reaches setListener.
                            val fragment = WebTabFragment(
                                XGContextCompat.getString(context, R.string.a2q),
                                LandscapeSettings.instance.urlSettings.privacyAccountLogoutUrl().get()
                            )
                            // A fragment built without a Bundle has null arguments. Without
                            // creating one here, the safe-call putBoolean below would do nothing.
                            if (fragment.arguments == null) {
                                fragment.arguments = Bundle()
                            }
                            // Only this row's page gets show_title set to false; the other four
                            // pages carry no such argument.
                            fragment.arguments?.putBoolean("show_title", false)
                            getContainerContext().setListener(fragment)
                        }
                    }, false, true, false)
                )
            }
            return items
        }

    /**
     * clearViewCache runs after super.onDestroyView, so the base teardown completes before the
     * cache is emptied.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    /**
     * Null unless assigned. clearViewCache's safe call makes clearing a no-op while it is null.
     */
    private var cachedViews: HashMap<Any?, Any?>? = null

    override fun getLayoutId(): Int {
        val fix = __fixer_ly06__?.fix(
            "getLayoutId", "()I", this, arrayOf<Any>()
        )
        return if (fix != null) fix.value as Int else R.layout.lx
    }


    override fun clearViewCache() {
        val fixer = __fixer_ly06__
        // The companion field is read once into a local. The null check and the fix call then use
        // the same fixer, even if the volatile field changes between them.
        if (fixer != null && fixer.fix("_\$_clearFindViewByIdCache", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        cachedViews?.clear()
    }

    override fun showBackIcon(): Boolean {
        val fix = __fixer_ly06__?.fix(
            "showBackIcon", "()Z", this, arrayOf<Any>()
        )
        // Without a fixer result, the page always asks for a back icon.
        return if (fix != null) fix.value as Boolean else true
    }

    companion object {
        /**
         * Volatile, so a value set on one thread is seen by the fragment's methods on other
         * threads. The click listeners do not read it.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
