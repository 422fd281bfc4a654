/*
 * Asks a server for hotfix patches and downloads one into app storage, reporting the outcome
 * through HotfixCallBack. executeHotfixRequest builds a JSON body and query parameters, posts them
 * asynchronously, parses the reply and passes the first usable patch entry, as a PatchInfo, to
 * downloadPatch. downloadPatch streams into a temporary file, moves on to backup URLs when a
 * download fails, checks the MD5 with Md5Util and renames the file to its final name.
 * executeHotfixRequest then decides success only by whether that final file exists.
 */
package com.bytedance.urgent;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.alvabex.jupiter.CompatStringFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class HotfixHelper {

    /**
     * Returns the patch download folder under the app's files dir, creating it if needed, or null
     * when it can neither be found nor created; downloadPatch returns at once on a null dir.
     */
    static File getPatchDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "patch/download");
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    /**
     * Every exit reports through the callback when one is given, including an empty request body,
     * a non-200 status, a non-"success" message, an empty or missing patch list and any parse
     * exception.
     */
    static void executeHotfixRequest(final Context context, final HotfixCallBack callback) {
        String hotfixRequestBody = getHotfixRequestBody(context);
        if (TextUtils.isEmpty(hotfixRequestBody)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        UrgentUtils.postBodyAsync("https://security.snssdk.com/api/plugin/config/v3/", buildParams(context), hotfixRequestBody, buildHeader(), new UrgentUtils.RequestCallback() {
            @Override
            public void onResponse(int statusCode, String responseBody) {
                UrgentUtils.log("HotfixHelper-onResponse:" + responseBody);
                // Anything other than a 200 with a non-empty body skips parsing and falls to the
                // onFailure call at the end.
                if ((statusCode == 200) && !TextUtils.isEmpty(responseBody)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        String message = jsonObject.optString("message", "");
                        //success response to patches
                        if (!message.equals("success")) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            return;
                        }
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        JSONArray array = dataObj.optJSONArray("patch");
                        // If "data" has no "patch" array, array is null and length() throws, so
                        // the catch below reports onFailure.
                        int length = array.length();
                        if (length <= 0) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            return;
                        }
                        // the first online patch with a url and md5 is downloaded
                        for (int i = 0; i < length; i++) {
                            JSONObject item = array.optJSONObject(i);
                            if (item != null&&item.optBoolean("offline")==false) {
                                String url = item.optString("url");
                                String md5 = item.optString("md5");
                                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5)) {
                                    // optInt yields 0 when "versioncode" is absent, so such
                                    // patches are saved as "0.patch".
                                    int versionCode = item.optInt("versioncode");
                                    PatchInfo patchInfo = new PatchInfo(url, md5, versionCode);

                                    JSONArray backupUrls = item.optJSONArray("backup_urls");
                                    if (backupUrls != null) {
                                        int backUpUrlSize = backupUrls.length();
                                        for (int k = 0; k < backUpUrlSize; k++) {
                                            String backupUrl = backupUrls.optString(k);
                                            if (!TextUtils.isEmpty(backupUrl)) {
                                                patchInfo.backupUrls.add(backupUrl);
                                            }
                                        }
                                    }
                                    // downloadPatch runs synchronously here, inside the response
                                    // callback, and returns nothing; success is read back from the
                                    // file it leaves behind.
                                    downloadPatch(patchInfo, getPatchDownloadDir(context));
                                    File patchFile = new File(getPatchDownloadDir(context), patchInfo.versionCode + ".patch");
                                    if (patchFile.exists()) {
                                        UrgentUtils.log("HotfixHelper-downloaded patch file:" + patchFile.getAbsolutePath());
                                        if (callback != null) {
                                            callback.onSuccess(patchFile);
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onFailure();
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                        if (callback != null) {
                            callback.onFailure();
                        }
                    } catch (Throwable ignore) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                    return;
                }
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Writes to "<versionCode>.patch.tmp" first so that a partial or unverified download never
     * sits under the final ".patch" name.
     */
    static void downloadPatch(PatchInfo patchInfo, File downloadDir) {
        if (patchInfo == null || downloadDir == null) {
            return;
        }
        File tmpPatchFile = new File(downloadDir, patchInfo.versionCode + ".patch.tmp");
        BufferedInputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(patchInfo.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            input = new BufferedInputStream(url.openStream());
            output = new FileOutputStream(tmpPatchFile);
            byte data[] = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            output.flush();
        } catch (Throwable e) {
            tmpPatchFile.delete();
        } finally {
            UrgentUtils.closeQuietly(input);
            UrgentUtils.closeQuietly(output);
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Each backup URL is tried once, in order, by recursion. With two backups: the primary
        // fails, so url becomes backup 0 and backupIndex 1; that fails, so url becomes backup 1
        // and index 2; if that also fails, 2 < 2 is false and the method returns with no file.
        if (!tmpPatchFile.exists()) {
            if (patchInfo.backupIndex < patchInfo.backupUrls.size()) {
                patchInfo.url = patchInfo.backupUrls.get(patchInfo.backupIndex);
                patchInfo.backupIndex++;
                downloadPatch(patchInfo, downloadDir);
            }
            return;
        }

        // A checksum mismatch deletes the file and returns without trying backup URLs; only
        // download errors lead to the fallback above.
        String fileMd5 = Md5Util.md5Hex(tmpPatchFile);
        if (!TextUtils.equals(fileMd5, patchInfo.md5)) {
            tmpPatchFile.delete();
            return;
        }
        File patchFile = new File(downloadDir, patchInfo.versionCode + ".patch");
        tmpPatchFile.renameTo(patchFile);
    }

    /**
     * LinkedHashMap keeps headers in insertion order; only the JSON content type is sent.
     */
    private static Map<String, String> buildHeader() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    /**
     * Produces {"patch":[],"debug":0 or 1}, with debug set from the app's FLAG_DEBUGGABLE flag. A
     * failure reading the flag leaves it at 0, and any JSON error yields null, which the caller
     * turns into onFailure.
     */
    private static String getHotfixRequestBody(Context context) {
        try {
            boolean debuggable = false;
            try {
                debuggable = ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            } catch (Exception ignore) {
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("patch", new JSONArray());
            jsonObject.put("debug", debuggable ? 1 : 0);
            return jsonObject.toString();
        } catch (Throwable ignore) {

        }
        return null;
    }

    /**
     * Adds fixed values and two millisecond timestamps to the map from getCommonParams. The two
     * timestamps are read separately and can differ by a millisecond. "channel" is set to "update"
     * only when the common params lack one.
     */
    private static Map<String, Object> buildParams(Context context) {
        Map<String, Object> commonParams = UrgentUtils.getCommonParams();
        commonParams.put("ac", "wifi");
        commonParams.put("_rticket", System.currentTimeMillis());
        commonParams.put("cdid_ts", System.currentTimeMillis());
        commonParams.put("language", "zh");
        if (!commonParams.containsKey("channel")) {
            commonParams.put("channel", "update");
        }
        return commonParams;
    }

    /**
     * Carries one patch entry through downloadPatch. url is not final because a failed attempt
     * swaps in the next backup URL. backupIndex is the position of the next backup to try and only
     * grows.
     */
    private static class PatchInfo {
        String url;
        final String md5;
        final int versionCode;

        final List<String> backupUrls = new ArrayList<>();
        int backupIndex = 0;

        private PatchInfo(String url, String md5, int versionCode) {
            this.url = url;
            this.md5 = md5;
            this.versionCode = versionCode;
        }
    }

    /**
     * executeHotfixRequest calls onSuccess with the verified final patch file, and onFailure
     * otherwise.
     */
    interface HotfixCallBack {
        void onFailure();

        void onSuccess(File patchFile);
    }


    static class Md5Util {

        /**
         * Lower-case digits, so hashes come out lower-case and are compared to the server md5 with
         * exact string equality.
         */
        static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};

        /**
         * Takes the md5 of a file.
         *
         * @param updateFile Source file.
         * @return The md5 string.
         */
        static String md5Hex(File updateFile) {
            // Returns null when the digest cannot be created or the file cannot be read, and a
            // null never equals a non-empty server md5.
            MessageDigest digest;
            FileInputStream in = null;
            try {
                digest = MessageDigest.getInstance("MD5");
                if (digest == null) {
                    return null;
                }
                in = new FileInputStream(updateFile);
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at end of stream, ending the loop; the loop would also stop on
                // 0.
                while ((len = in.read(buffer, 0, buffer.length)) > 0) {
                    digest.update(buffer, 0, len);
                }
                in.close();
                return toHexString(digest.digest());
            } catch (Exception e) {
                return null;
            } finally {
                UrgentUtils.closeQuietly(in);
            }
        }

        static String toHexString(byte[] bytes) {
            if (bytes == null) {
                throw new NullPointerException("bytes is null");
            }
            return toHexString(bytes, 0, bytes.length);
        }

        /**
         * Each byte becomes two hex chars, high nibble first. For byte 0xA3, stored as -93: -93 >>
         * 4 sign-extends to -6, and & 0x0F gives 10, which is 'a'; -93 & 0x0F gives 3, which is
         * '3'; together they give "a3". Without the masks a negative byte would index outside
         * HEX_DIGITS.
         */
        static String toHexString(byte[] bytes, int start, int length) {
            if (bytes == null) {
                throw new NullPointerException("bytes is null");
            } else if (start < 0 || start + length > bytes.length) {
                throw new IndexOutOfBoundsException();
            } else {
                char[] buffer = new char[length * 2];
                int bufferIndex = 0;
                for (int i = 0; i < length; i++) {
                    byte b = bytes[start + i];
                    buffer[bufferIndex++] = HEX_DIGITS[(b >> 4) & 0x0F];
                    buffer[bufferIndex++] = HEX_DIGITS[b & 0x0F];
                }
                return CompatStringFactory.newStringFromCharsRange(buffer, 0, buffer.length);
            }
        }

    }

}
