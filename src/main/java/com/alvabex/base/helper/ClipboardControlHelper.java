/*
 * Decides whether clipboard access should be restricted. The answer is true when the privacy
 * dialog has not been acknowledged. Otherwise it is true only when the clipboard risk-prevention
 * setting is off and the device matches the ROM risk list, and that match is computed once and
 * cached in bool. Every method first offers its call to __fixer_ly06__ and returns the fixer's
 * Boolean value instead whenever the result is non-null.
 */
package com.alvabex.base.helper;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.utility.RomUtils2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Arrays;
import java.util.List;

public class ClipboardControlHelper {
    private static volatile IFixer __fixer_ly06__;
    private static final List<String> riskPreventionRoms = Arrays.asList("MIUI");
    /**
     * Cached result of checkRiskList; null means not computed yet, and the shown code never resets
     * it.
     */
    private static Boolean bool;

    public static boolean clipboardControl() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("clipboardControl", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }

        // Without privacy acknowledgement the answer is restrict, and the risk list is not even
        // consulted.
        if (!isPrivacyOK()) {
            return true;
        }

        // 剪切板风控未开启且命中风险机型列表时返回 true
        return !AppSettings.inst().mRiskPreventionOfClipboard.enable() && checkRiskListUseCache();
    }

    private static boolean isPrivacyOK() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPrivacyOK", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }

        return LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().get();
    }

    private static boolean checkRiskListUseCache() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkRiskListUseCache", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }

        // Each call after the first returns the cached value without reading the ROM again.
        if (bool != null) return bool;
        bool = checkRiskList();
        return bool;
    }


    private static boolean checkRiskList() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkRiskList", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean riskRom = false;
        // The loop returns on the first matching ROM name, so later entries are never checked once
        // one matches.
        for (String rom : riskPreventionRoms) {
            if (RomUtils2.isRom(rom)) {
                // Any exception while reading the ROM version leaves riskRom false, so the device
                // counts as not at risk.
                try {
                    if (RomUtils2.hasRomVersion()) {
                        // 只有 ROM 版本为 V12 时才算命中
                        if (RomUtils2.getRomVersion().equals("V12")) riskRom = true;
                    }
                } catch (Exception e) {
                }
                return riskRom;
            }
        }
        // No listed ROM matched this device.
        return false;
    }

}
