/*
 * Base class for share channels: it keeps the Android context given at construction and a
 * share-content field for subclasses, and gives default answers to the package-name and can-share
 * queries. Each query first asks the static fixer hook, and returns the hook's value instead when
 * that result is non-null.
 */
package com.bytedance.ug.sdk.share.impl.channel;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.channel.api.IShare;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class AbstractShare implements IShare {

    private static volatile IFixer __fixer_ly06__;

    protected Context context;
    protected ShareContent shareContent;

    public AbstractShare(Context context) {
        this.context = context;
    }

    @Override
    public String getPackageName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The hook is keyed by method name and JVM descriptor; a null result means it
            // declined, so the default below runs.
            FixerResult fix = iFixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("canShare", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // By default every content is accepted, null included.
        return true;
    }
}
