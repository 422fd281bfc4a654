/*
 * Implements the account manager interface. It builds intents for the authorize, profile-edit and
 * profile activities, maps action names and IDs through SpipeData, classifies API exceptions with
 * NetworkExceptionUtils, and tests whether an activity is a LoginActivity. Every method first
 * reads the static hook field. When the field is set and its fix call returns a non-null result,
 * that result's value is cast to the return type and replaces the method's own logic. The methods
 * share no other state and need no call order.
 */
package com.ss.android.account.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alvabex.account.IAccountManager;
import com.alvabex.base.utils.NetworkExceptionUtils;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.login.LoginActivity;
import com.alvabex.profile.edit.EditProfileActivity;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.account.activity.AuthorizeActivity;
import com.ss.android.account.v2.view.AccountProfileActivity;

public class AccountManagerImpl implements IAccountManager {
    /**
     * Static hook read at the start of every method; while it is null, each method runs its normal
     * body. Because it is volatile, a value written from another thread is seen on the next read.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override // com.alvabex.account.IAccountManager
    public int checkApiException(Context context, Throwable throwable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResultFix = iFixer.fix("checkApiException", "(Landroid/content/Context;Ljava/lang/Throwable;)I", this, new Object[]{context, throwable});
            if (fixerResultFix != null) {
                // The cast assumes the hook produced an Integer; any other type throws
                // ClassCastException.
                return ((Integer) fixerResultFix.value).intValue();
            }
        }
        // Delegates wholly to NetworkExceptionUtils, so the int code is whatever that helper
        // returns for the throwable.
        return NetworkExceptionUtils.checkApiException(context, throwable);
    }

    @Override // com.alvabex.account.IAccountManager
    public Intent getAccountLoginIntent(Context context, String platform) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResultFix = iFixer.fix("getAccountLoginIntent", "(Landroid/content/Context;Ljava/lang/String;)Landroid/content/Intent;", this, new Object[]{context, platform});
            if (fixerResultFix != null) {
                return (Intent) fixerResultFix.value;
            }
        }
        // A null platform is replaced by an empty string, so the intent always carries a non-null
        // platform extra.
        if (platform == null) {
            platform = "";
        }
        Intent intent = new Intent(context, (Class<?>) AuthorizeActivity.class);
        SafeIntentUtils.putStringExtra(intent, "platform", platform);
        return intent;
    }

    @Override // com.alvabex.account.IAccountManager
    public String getActionById(int id) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResultFix = iFixer.fix("getActionById", "(I)Ljava/lang/String;", this, new Object[]{Integer.valueOf(id)});
            if (fixerResultFix != null) {
                return (String) fixerResultFix.value;
            }
        }
        // Reverse of getActionId: this lookup goes through the SpipeData singleton, while
        // getActionId uses a static lookup.
        return SpipeData.instance().getActionById(id);
    }

    @Override // com.alvabex.account.IAccountManager
    public int getActionId(String action) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResultFix = iFixer.fix("getActionId", "(Ljava/lang/String;)I", this, new Object[]{action});
            if (fixerResultFix != null) {
                return ((Integer) fixerResultFix.value).intValue();
            }
        }
        return SpipeData.getActionId(action);
    }

    @Override // com.alvabex.account.IAccountManager
    public Intent getCompleteEditProfileIntent(Context context, String source) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResultFix = iFixer.fix("getCompleteEditProfileIntent", "(Landroid/content/Context;Ljava/lang/String;)Landroid/content/Intent;", this, new Object[]{context, source});
            if (fixerResultFix != null) {
                return (Intent) fixerResultFix.value;
            }
        }
        // Unlike getAccountLoginIntent, the source is passed on as given, with no default for
        // null.
        Intent intent = new Intent(context, (Class<?>) EditProfileActivity.class);
        SafeIntentUtils.putStringExtra(intent, "enter_source", source);
        return intent;
    }

    @Override // com.alvabex.account.IAccountManager
    public Intent getProfileUpdateIntent(Context context, String source) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResultFix = iFixer.fix("getProfileUpdateIntent", "(Landroid/content/Context;Ljava/lang/String;)Landroid/content/Intent;", this, new Object[]{context, source});
            if (fixerResultFix != null) {
                return (Intent) fixerResultFix.value;
            }
        }
        // Uses the same enter_source extra as the edit intent but opens AccountProfileActivity;
        // the login presenter asks the account service for this intent with source "register" for
        // new users.
        Intent intent = new Intent(context, (Class<?>) AccountProfileActivity.class);
        SafeIntentUtils.putStringExtra(intent, "enter_source", source);
        return intent;
    }

    @Override // com.alvabex.account.IAccountManager
    public boolean isInstanceOfLoginActivity(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResultFix = iFixer.fix("isInstanceOfLoginActivity", "(Landroid/app/Activity;)Z", this, new Object[]{activity});
            if (fixerResultFix != null) {
                return ((Boolean) fixerResultFix.value).booleanValue();
            }
        }
        // A null activity gives false, because instanceof is false for null.
        return activity instanceof LoginActivity;
    }
}
