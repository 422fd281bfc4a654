/*
 * Implements AccountDepend mostly by delegation: API exceptions go to NetworkExceptionUtils, the
 * Weibo SDK switch to BaseAppData, and the account fragment to the IAccountService found through
 * ServiceManager. Its own logic is the refresh path, where onAccountRefresh asks checkLoginStatus
 * whether the user changed since the previous check, with mLastUserId as the only instance state.
 * Every method first offers the call to the static IFixer hook and returns the hook's value
 * whenever it answers.
 */
package com.alvabex.account;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alvabex.base.appdata.BaseAppData;
import com.alvabex.base.db.DBHelper;
import com.alvabex.base.dispatch.CallbackCenter;
import com.alvabex.base.dispatch.CallbackTypes;
import com.alvabex.base.utils.NetworkExceptionUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AccountServiceImpl implements AccountDepend {
    /**
     * Read once per call; a non-null FixerResult replaces the method body, and its value is cast
     * to the method's return type.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * null until the first check; -1 after a logout that followed a positive id; otherwise the
     * last user id recorded.
     */
    private Long mLastUserId;

    // Returns true when the logged-in user differs from the one seen at the last check.
    private boolean checkLoginStatus() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("checkLoginStatus", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // The first call only records the current id, whether or not anyone is logged in, and
        // reports no change.
        if (this.mLastUserId == null) {
            this.mLastUserId = Long.valueOf(((IAccountService) ServiceManager.getService(IAccountService.class)).getISpipeData().getUserId());
            return false;
        }
        ISpipeData iSpipeData = ((IAccountService) ServiceManager.getService(IAccountService.class)).getISpipeData();
        if (iSpipeData.isLogin()) {
            if (this.mLastUserId.longValue() != iSpipeData.getUserId()) {
                this.mLastUserId = Long.valueOf(iSpipeData.getUserId());
                return true;
            }
            return false;
        } else if (this.mLastUserId.longValue() > 0) {
            this.mLastUserId = -1L;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int checkApiException(Context context, Throwable th) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("checkApiException", "(Landroid/content/Context;Ljava/lang/Throwable;)I", this, new Object[]{context, th})) == null) {
            return NetworkExceptionUtils.checkApiException(context, th);
        }
        return ((Integer) fix.value).intValue();
    }

    @Override
    public void onAccountRefresh(boolean success, int refreshCode) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onAccountRefresh", "(ZI)V", this, new Object[]{Boolean.valueOf(success), Integer.valueOf(refreshCode)}) == null) {
            // The success flag and refresh code are not read; the category list is cleared only on
            // a user change, while the accountRefresh callback fires on every refresh the hook
            // leaves alone.
            if (checkLoginStatus()) {
                DBHelper.getInstance(AbsApplication.getInst()).clearArticleCategoryListAsync();
            }
            CallbackCenter.notifyCallback(CallbackTypes.accountRefresh, CallbackTypes.accountRefresh);
        }
    }

    @Override
    public boolean isUseWeiboSdk() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("isUseWeiboSdk", "()Z", this, new Object[0])) == null) {
            return BaseAppData.inst().isUseWeiboSdk();
        }
        return ((Boolean) fix.value).booleanValue();
    }

    @Override
    public Fragment getAccountFragment() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getAccountFragment", "()Landroidx/fragment/app/Fragment;", this, new Object[0])) == null) {
            return ((IAccountService) ServiceManager.getService(IAccountService.class)).buildAccountFragment();
        }
        return (Fragment) fix.value;
    }
}
