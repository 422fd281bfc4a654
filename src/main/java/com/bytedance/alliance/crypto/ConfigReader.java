/*
 * Loads JSON configuration text from files in the app's external files directory. readFile2Str
 * reads a whole file into a string, and getConfig and getConfigV3 parse partner.json and
 * partner_v3.json and return only their "data" object re-serialized. getComposeData returns
 * compose_data.json unparsed. Every method first consults the static __fixer_ly06__ hook, and a
 * non-null FixerResult's value is returned without touching the file. Errors never reach the
 * caller: a missing, unreadable or malformed file gives an empty string.
 */
package com.bytedance.alliance.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.alliance.push.AllianceLog;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ConfigReader {

    /**
     * Shared by all methods here; each call copies it to a local first, so a concurrent
     * reassignment cannot turn it null between the check and the fix call.
     */
    private static volatile IFixer __fixer_ly06__;

    public static String getConfig(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The method name and JVM descriptor identify this method to the hook; the value is
            // cast to String, so any other type there would throw ClassCastException.
            FixerResult fix = fixer.fix("getConfig", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Stays empty when the file is missing or empty, the JSON fails to parse, or there is no
        // "data" object.
        String config = "";
        String content = readFile2Str(context, "partner.json");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject object = new JSONObject(content);
                // optJSONObject gives null when "data" is absent or not an object, e.g.
                // {"data":"x"}; {"v":1,"data":{"a":2}} yields {"a":2}.
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    config = data.toString();
                }
            } catch (Throwable e) {
                // Catching Throwable means a parse error is only logged, and the empty default is
                // returned.
                AllianceLog.logError("BDAlliance", "getConfig error", e);
            }
        }
        return config;
    }

    private static String readFile2Str(Context context, String filename) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("readFile2Str", "(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{context, filename});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // If getExternalFilesDir returns null, concatenation builds a "null/..." path that
        // normally does not exist, so the method falls through to "".
        String path = context.getExternalFilesDir(null) + File.separator + filename;
        File config = new File(path);
        if (config.exists()) {
            FileInputStream inputStream = null;
            BufferedReader bufferedReader = null;
            try {
                inputStream = new FileInputStream(config);
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String tmp;
                // readLine strips line terminators, so each line is re-terminated with "\n"; CRLF
                // files come back with LF, and an empty file yields "".
                while ((tmp = bufferedReader.readLine()) != null) {
                    sb.append(tmp).append("\n");
                }
                return sb.toString();
            } catch (Throwable e) {
                // Any read failure discards the partial text instead of returning it.
                return "";
            } finally {
                // Each close is attempted separately, with its errors ignored, so one failing
                // close does not skip the other.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable e) {
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return "";
    }

    public static String getConfigV3(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getConfigV3", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String config = "";
        // Same flow as getConfig on partner_v3.json; failures log the same "getConfig error"
        // message.
        String content = readFile2Str(context, "partner_v3.json");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject object = new JSONObject(content);
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    config = data.toString();
                }
            } catch (Throwable e) {
                AllianceLog.logError("BDAlliance", "getConfig error", e);
            }
        }
        return config;
    }

    public static String getComposeData(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getComposeData", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }

        // Returned raw, including the trailing newline readFile2Str appends; "" when the file is
        // missing or unreadable.
        return readFile2Str(context, "compose_data.json");
    }
}
