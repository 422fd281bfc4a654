/*
 * Copies an account SDK send-code query result into the MobileApi form, field by field. Null input
 * returns null; any other input returns a fresh object.
 */
package com.alvabex.accountquality;

import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;
import com.ss.android.account.activity.mobile.MobileApi;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class SendCodeQueryConverter {
    private static volatile IFixer __fixer_ly06__;

    public static MobileApi.SendCodeQueryObj transformToMobileObj(SendCodeQueryObj sendCodeQueryObj) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("transformToMobileObj", "(Lcom/bytedance/sdk/account/mobile/query/SendCodeQueryObj;)Lcom/ss/android/account/activity/mobile/MobileApi$SendCodeQueryObj;", null, new Object[]{sendCodeQueryObj});
            if (fix != null) {
                return (MobileApi.SendCodeQueryObj) fix.value;
            }
        }
        if (sendCodeQueryObj == null) {
            return null;
        }
        // The placeholder constructor arguments are overwritten below, and every later assignment
        // takes its value straight from the source object.
        MobileApi.SendCodeQueryObj mobileObj = new MobileApi.SendCodeQueryObj("", "", 0);
        mobileObj.b = sendCodeQueryObj.b;
        mobileObj.c = sendCodeQueryObj.c;
        mobileObj.a = sendCodeQueryObj.a;
        // Slot names differ between the two types (s goes to m, t goes to n, and so on). This
        // pairing is the only mapping between them, so it must be kept in step with both classes.
        mobileObj.m = sendCodeQueryObj.s;
        mobileObj.n = sendCodeQueryObj.t;
        mobileObj.d = sendCodeQueryObj.e;
        mobileObj.l = sendCodeQueryObj.f;
        mobileObj.e = sendCodeQueryObj.g;
        mobileObj.h = sendCodeQueryObj.k;
        mobileObj.g = sendCodeQueryObj.j;
        mobileObj.f = sendCodeQueryObj.i;
        mobileObj.i = sendCodeQueryObj.r;
        mobileObj.j = sendCodeQueryObj.d;
        // The error and the page to continue on travel with the copy, so the bind screens can
        // show the server's message or open next_url (error 1057).
        mobileObj.errorCode = sendCodeQueryObj.errorCode;
        mobileObj.errorMessage = sendCodeQueryObj.errorMessage;
        mobileObj.prompt = sendCodeQueryObj.prompt;
        // url receives the same source value as j.
        mobileObj.url = sendCodeQueryObj.d;
        return mobileObj;
    }
}
