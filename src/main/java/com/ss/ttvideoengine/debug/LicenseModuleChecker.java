/*
 * Reports whether the license class loads and declares a no-argument getLicenseInfo method,
 * caching the class in a static field; a set fixer returning a result overrides the check.
 */
package com.ss.ttvideoengine.debug;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class LicenseModuleChecker {
    private static volatile IFixer __fixer_ly06__;
    public static Class<?> mLicenseClass;
    public static final String LICENSE_CLASS_NAME = "com.pandora.ttlicense." + ("Auth");

    public static boolean isLicenseModuleExist() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // A non-null fixer result short-circuits the lookup; its value must be a Boolean.
        if (iFixer != null && (fix = iFixer.fix("isLicenseModuleExist", "()Z", null, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        try {
            synchronized (LicenseModuleChecker.class) {
                // The lock makes concurrent first calls load once; a failed load leaves the field
                // null, so the next call retries.
                if (mLicenseClass == null) {
                    mLicenseClass = ClassLoaderHelper.forName(LICENSE_CLASS_NAME);
                }
            }
            // Only the method's presence matters; NoSuchMethodException is caught and yields
            // false.
            mLicenseClass.getDeclaredMethod("getLicenseInfo", new Class[0]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
