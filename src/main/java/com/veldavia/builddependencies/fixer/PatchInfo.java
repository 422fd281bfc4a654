/*
 * Parses an unpacked patch directory into an immutable description of a patch. That description
 * covers the patch.dex file, the inclusive host version range it supports, a map from class names
 * to patch to the fixer class names injected into them, whether loading must block, and which
 * processes load it. from checks that the directory, patch.dex and configure.json exist, then
 * reads the JSON. On every failure it logs at debug level and returns null instead of throwing, so
 * callers only need to test for null.
 */
package com.veldavia.builddependencies.fixer;

import android.text.TextUtils;

import com.veldavia.builddependencies.log.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PatchInfo {

    final int patchVersion;
    final int minSupportVersion;
    final int maxSupportVersion;
    final File patchFile;
    /**
     * Keys are target class names and values are fixer class names, both trimmed and non-empty.
     */
    final Map<String, String> patchClasses;
    /**
     * optBoolean yields false when the key is absent.
     */
    final boolean syncLoad;
    /**
     * Holds trimmed, non-empty entries. An empty list means only the main process loads the patch,
     * as decided in PatchManager.
     */
    final ArrayList<String> processNameSuffixes;

    private PatchInfo(
            int patchVersion,
            int minSupportVersion,
            int maxSupportVersion,
            File patchFile,
            Map<String, String> patchClasses,
            boolean syncLoad,
            ArrayList<String> processNameSuffixes
    ) {
        this.patchVersion = patchVersion;
        this.minSupportVersion = minSupportVersion;
        this.maxSupportVersion = maxSupportVersion;
        this.patchFile = patchFile;
        this.patchClasses = patchClasses;
        this.syncLoad = syncLoad;
        this.processNameSuffixes = processNameSuffixes;
    }

    /**
     * Both bounds are inclusive: with min 100 and max 120, versions 100 and 120 pass and 121
     * fails.
     */
    boolean isSupported(int versionCode) {
        return versionCode >= minSupportVersion && versionCode <= maxSupportVersion;
    }

    static PatchInfo from(File rawPatchDir) {
        String message;
        // Each failed check only sets message, which is logged once at the end before null is
        // returned. The two empty-class cases log and return early instead.
        if (rawPatchDir != null && rawPatchDir.exists() && rawPatchDir.isDirectory()) {
            final File patchDex = new File(rawPatchDir, "patch.dex");
            if (patchDex.exists() && patchDex.isFile()) {
                File configFile = new File(rawPatchDir, "configure.json");
                if (!configFile.exists() || !configFile.isFile()) {
                    message = "PatchInfo.from, invalid patch configure file";
                } else {
                    String content = FileUtils2.readText(configFile);
                    if (content != null) {
                        try {
                            // getJSONObject, getString and getInt throw JSONException for missing
                            // or mistyped keys, and the catch below turns that into a logged null
                            // result. This makes patchClasses and the three version keys required.
                            final JSONObject json = new JSONObject(content);
                            final JSONObject patchedClasses = json.getJSONObject("patchClasses");
                            final int size = patchedClasses.length();
                            if (size == 0) {
                                message = "PatchInfo.from, no patch class found in configure file";
                                Logger2.debug("PatchManager", message);
                                return null;
                            } else {
                                // Sized to the raw key count. Entries with a blank name or blank
                                // fixer are skipped, and when two keys trim to the same name, the
                                // later one overwrites the earlier.
                                Map<String, String> patchClasses = new LinkedHashMap<>(size);
                                Iterator<String> iterator = patchedClasses.keys();

                                while (iterator.hasNext()) {
                                    String name = iterator.next();
                                    String fixer = patchedClasses.getString(name).trim();
                                    name = name.trim();
                                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(fixer)) {
                                        patchClasses.put(name, fixer);
                                    }
                                }

                                // Checked again because every entry may have been blank after
                                // trimming.
                                if (patchClasses.isEmpty()) {
                                    message = "PatchInfo.from, no class to patch";
                                    Logger2.debug("PatchManager", message);
                                    return null;
                                } else {
                                    int patchVersion = json.getInt("patchVersion");
                                    int minSupportVersion = json.getInt("minSupportVersion");
                                    int maxSupportVersion = json.getInt("maxSupportVersion");
                                    boolean syncLoad = json.optBoolean("syncLoad");
                                    ArrayList<String> processSuffixes = new ArrayList<>();
                                    // The key is read as spelled here, processNameSuffixs. Entries
                                    // that come back null are skipped, and blanks are dropped
                                    // after trimming.
                                    JSONArray jSuffixes = json.optJSONArray("processNameSuffixs");
                                    if (jSuffixes != null) {
                                        int length = jSuffixes.length();
                                        for(int i = 0; i < length; ++i) {
                                            String suffix = jSuffixes.optString(i, null);
                                            if (suffix != null) {
                                                suffix = suffix.trim();
                                                if (!suffix.isEmpty()) {
                                                    processSuffixes.add(suffix);
                                                }
                                            }
                                        }
                                    }
                                    return new PatchInfo(patchVersion, minSupportVersion, maxSupportVersion, patchDex, patchClasses, syncLoad, processSuffixes);
                                }
                            }
                        } catch (JSONException e) {
                            message = "PatchInfo.from, " + e.getMessage();
                        }
                    } else {
                        message = "PatchInfo.from, read patch configure file error";
                    }
                }
            } else {
                message = "PatchInfo.from, invalid patch dex file";
            }
        } else {
            message = "PatchInfo.from, invalid patch dir";
        }

        Logger2.debug("PatchManager", message);
        return null;
    }
}
