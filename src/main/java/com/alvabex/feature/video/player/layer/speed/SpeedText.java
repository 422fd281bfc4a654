/*
 * Formats playback speeds given in hundredths, where 100 formats as 1.0, and builds the list of
 * speeds offered. getSpeedText appends a multiplication sign to getNumText's trimmed two-decimal
 * string. getSupportSpeedList extends a fixed list of 50 to 150 according to the configured
 * maximum speed and the Android API level. Each static method first lets the static IFixer supply
 * the result.
 */
package com.alvabex.feature.video.player.layer.speed;

import android.os.Build;

import com.alvabex.feature.video.VideoConfig;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeedText {
    private static volatile IFixer __fixer_ly06__;

    public static String getSpeedText(int speed) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("getDisplayTextForSpeed", "(I)Ljava/lang/String;", null, new Object[]{Integer.valueOf(speed)})) != null) {
            return (String) result.value;
        }
        // Zero or negative speeds give an empty string, with no sign appended.
        if (speed <= 0) {
            return "";
        }
        return getNumText(speed) + "\u00d7";
    }

    public static List<Integer> getSupportSpeedList() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("getSupportSpeedList", "()Ljava/util/List;", null, new Object[0])) != null) {
            return (List) result.value;
        }
        List<Integer> arrayList = new ArrayList<>();
        arrayList.add(50);
        arrayList.add(75);
        arrayList.add(100);
        arrayList.add(125);
        arrayList.add(150);
        int maxSpeed = VideoConfig.playSpeedSettings.getMaxSpeed();
        // A maximum of 150 or less keeps the five base entries. A maximum from 151 to 199 is
        // appended as-is; for example, 175 gives 50, 75, 100, 125, 150, 175.
        if (maxSpeed <= 150) {
            return arrayList;
        }
        if (maxSpeed < 200) {
            arrayList.add(Integer.valueOf(maxSpeed));
            return arrayList;
        }
        // At a maximum of 200 or above, only 200 itself can be added. That happens on API 24 and
        // up, or on API 21 to 23 when the extended-speed setting reports support; otherwise the
        // list stops at 150.
        if (Build.VERSION.SDK_INT >= 24 || (Build.VERSION.SDK_INT >= 21 && VideoConfig.playSpeedSettings.isExtendSpeedSupported())) {
            arrayList.add(200);
        }
        return arrayList;
    }

    public static String getNumText(int speed) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("getNumTextForSpeed", "(I)Ljava/lang/String;", null, new Object[]{Integer.valueOf(speed)})) != null) {
            return (String) result.value;
        }
        if (speed <= 0) {
            return "";
        }
        // Locale.CHINA pins '.' as the decimal mark, and then at most one trailing zero is
        // trimmed. For example, 150 becomes 1.50 and then 1.5, 100 becomes 1.00 and then 1.0, and
        // 125 stays 1.25.
        String format = String.format(Locale.CHINA, "%.2f", Float.valueOf(speed / 100.0f));
        return format.endsWith("0") ? format.substring(0, format.length() - 1) : format;
    }
}
