/*
 * Supplies PlayListViewContext with host-app services through one instance created when the class
 * loads: Weibo SSO availability and request code, network state, and debug logging. Each
 * overridden method except monitorSoLoad first asks the static __fixer_ly06__ hook and uses its
 * non-null result, else falls back to BaseAppData, NetworkUtilsCompat, Logger or a constant.
 */
package com.ss.android.newmedia.host;

import android.content.Context;

import com.bytedance.article.json.PlayListViewContext;
import com.bytedance.common.utility.Logger;
import com.alvabex.base.appdata.BaseAppData;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class SocialHostImpl implements PlayListViewContext
{
    private static volatile IFixer __fixer_ly06__;
    /**
     * Assigned in the static initializer; the private constructor means no other code can create a
     * second instance.
     */
    public static SocialHostImpl INSTANCE;

    static {
        SocialHostImpl.INSTANCE = new SocialHostImpl();
    }

    private SocialHostImpl() {
    }

    /**
     * Does nothing itself, but calling it loads and initializes the class, which runs the static
     * block that creates INSTANCE.
     */
    public static void init() {
    }

    @Override
    public boolean canUseWeiBoSso() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;

        return (iFixer == null || (result = iFixer.fix("canUseWeiBoSso", "()Z", this, new Object[0])) == null) ? BaseAppData.inst().canUseWeiBoSso() : ((Boolean) result.value).booleanValue();
    }

    @Override
    public int getWeiBoSSOReqCode() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;

        // Returns the constant 32973 unless the hook supplies another value.
        return (iFixer == null || (result = iFixer.fix("getWeiBoSSOReqCode", "()I", this, new Object[0])) == null) ? 32973 : ((Integer) result.value).intValue();
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;

        // The context is only passed to the hook; the fallback ignores it and asks
        // NetworkUtilsCompat.
        return (iFixer == null || (result = iFixer.fix("isNetworkAvailable", "(Landroid/content/Context;)Z", this, new Object[]{context})) == null) ? NetworkUtilsCompat.isNetworkOn() : ((Boolean) result.value).booleanValue();
    }

    @Override
    public void loggerD(String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;

        if (iFixer == null || iFixer.fix("loggerD", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) == null)
        {
            Logger.d(tag, msg);
        }
    }

    @Override
    public boolean loggerDebug() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;

        return (iFixer == null || (result = iFixer.fix("loggerDebug", "()Z", this, new Object[0])) == null) ? Logger.debug() : ((Boolean) result.value).booleanValue();
    }

    /**
     * Empty body with no hook check, so library-load results are dropped.
     */
    @Override
    public void monitorSoLoad(String libName, boolean isSucc) {
    }
}
