/*
 * Produces a device identifier string for crash reports. getDeviceId caches it in a static string;
 * on first use it builds a throwaway instance whose constructor fills the static UUID once. That
 * UUID prefers a value stored in RuntimeContext, then a name-based UUID from the Android ID, and
 * otherwise a random one. Any newly derived UUID is written back to RuntimeContext. In each method
 * a non-null __fixer_ly06__ that returns a non-null FixerResult supplies the result instead of the
 * body.
 */
package com.bytedance.crash.launch;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.crash.runtime.RuntimeContext;
import com.alvabex.jupiter.PrivacyHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.UUID;

public class DeviceUuidFactory {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Written at most once under the class lock; volatile so the unlocked first null check in the
     * constructor sees a fully published value.
     */
    private static volatile UUID uuid;
    /**
     * Empty means not computed yet, so if the UUID comes back null it stays empty and the next
     * call tries again.
     */
    private static String mDeviceId = "";

    private UUID getDeviceUuid() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDeviceUuid", "()Ljava/util/UUID;", this, new Object[0]);
            if (fix != null) {
                return (UUID) fix.value;
            }
        }
        return uuid;
    }

    private DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    // A stored UUID wins, so the identifier stays the same across launches once
                    // saved; a malformed stored string makes UUID.fromString throw out of the
                    // constructor.
                    String uuidString = RuntimeContext.getInstance().getDeviceUuid(null);
                    if (uuidString != null) {
                        uuid = UUID.fromString(uuidString);
                    } else {
                        String androidId = null;
                        try {
                            // Any failure reading the setting is swallowed, leaving androidId null
                            // so a random UUID is used.
                            androidId = getSecureSetting(context.getContentResolver(), "android_id");
                        } catch (Throwable th) {
                        }
                        try {
                            byte[] temp = !TextUtils.isEmpty(androidId) ? androidId.getBytes("utf8") : null;
                            // nameUUIDFromBytes hashes the bytes, so the same Android ID always
                            // maps to the same UUID; an empty or denied read falls to randomUUID.
                            uuid = temp != null ? UUID.nameUUIDFromBytes(temp) : UUID.randomUUID();
                        } catch (Throwable th2) {
                            uuid = UUID.randomUUID();
                        }
                        // Saving it lets later launches take the fromString branch, which keeps
                        // even a random UUID stable.
                        RuntimeContext.getInstance().setDeviceUuid(String.valueOf(uuid));
                    }
                }
            }
        }
    }

    /**
     * Class-level synchronization makes concurrent first calls compute mDeviceId only once.
     */
    public static synchronized String getDeviceId(Context ctx) {
        IFixer iFixer = __fixer_ly06__;
        String signature = "(Landroid/content/Context;)Ljava/lang/String;";
        Object[] args = new Object[1];
        args[0] = ctx;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDeviceId", signature, null, args);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (TextUtils.isEmpty(mDeviceId)) {
            UUID temp = new DeviceUuidFactory(ctx).getDeviceUuid();
            if (temp != null) {
                mDeviceId = temp.toString();
            }
        }
        return mDeviceId;
    }

    // Reads a secure setting only when privacy access is allowed; otherwise reports the attempt and returns "".
    private static String getSecureSetting(ContentResolver resolver, String name) {
        if (!PrivacyHelper.isPrivacyAccessForeground()) {
            PrivacyHelper.getSecureString("getSecureString");
            return "";
        }
        return Settings.Secure.getString(resolver, name);
    }
}
