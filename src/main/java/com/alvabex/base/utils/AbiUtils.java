/*
 * Reports the device's CPU ABIs as one cached string, and forwards the host ABI query to Mira.
 * getCpuAbi builds its string once, on the first call that the fixer does not answer, and returns
 * the stored value after that.
 */
package com.alvabex.base.utils;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.mira.Mira;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AbiUtils {
    private static volatile IFixer __fixer_ly06__;
    private static AbiUtils instance;
    private static String cpuAbi;

    public static String getHostAbi() {
        return Mira.getHostAbi();
    }

    public static String getCpuAbi() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("getCpuAbi", "()Ljava/lang/String;", null, new Object[0]);
            if (obj != null) {
                return (String) obj.value;
            }
        }
        if (cpuAbi == null) {
            try {
                StringBuilder cpuAbiSb = new StringBuilder();
                // On API 21 and above with a non-empty SUPPORTED_ABIS, the entries are joined with
                // ", " in device order, e.g. arm64-v8a then armeabi-v7a gives "arm64-v8a,
                // armeabi-v7a"; otherwise the single CPU_ABI is used.
                if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.length > 0) {
                    for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                        cpuAbiSb.append(Build.SUPPORTED_ABIS[i]);
                        if (i < Build.SUPPORTED_ABIS.length - 1) {
                            cpuAbiSb.append(", ");
                        }
                    }
                } else {
                    cpuAbiSb = new StringBuilder(Build.CPU_ABI);
                }
                cpuAbi = cpuAbiSb.toString().trim();
                // Empty text or any Throwable stores "unknown", so a failure is cached too and
                // never retried.
                if (TextUtils.isEmpty(cpuAbi)) {
                    cpuAbi = "unknown";
                }
            } catch (Throwable th) {
                cpuAbi = "unknown";
            }
        }
        return cpuAbi;
    }
}
