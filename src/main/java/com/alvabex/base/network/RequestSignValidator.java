/*
 * Verifies response bodies and JSON cells against signatures that are RSA-decrypted with a bundled
 * public key and compared with MD5 digests. init should run first. It sets streamPath; without it,
 * checkSSSign accepts every non-empty url and body. It also registers a ticket processor that
 * reports mismatched request and response tickets as log events. checkSSSign compares the MD5 of a
 * salted MD5 of the body with the decrypted sign and records both values and the timing on the
 * RequestContext. checkCellSign compares the plain MD5 of a cell's content with its decrypted
 * code.
 */
package com.alvabex.base.network;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.ttnet.config.AppConfig;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.RequestTicketUtil;
import com.alvabex.jupiter.CompatStringFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;

import java.net.URI;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestSignValidator {

    /**
     * Path of the stream endpoint. Only URLs containing it past index 0 are verified. It stays
     * null if init never ran or URI parsing failed.
     */
    static String streamPath;
    private static volatile IFixer __fixer_ly06__;

    // RSA-decrypts a Base64 signature with the bundled public key; returns "" on failure
    private static String decodeSign(String encoded) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("decodeSign", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{encoded})) == null)) {
            return (String) fix.value;
        }
        String result = "";
        try {
            // The embedded constant is read as X.509-encoded public key bytes; flag 0 is the
            // default Base64 alphabet.
            byte[] keyBytes = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQwuhlG2hSvAH1pxaCawFQTHQPEa+MLm0muwhkPd6hCTxmodQOCTbwWzaZazk8GDtV4AwBAM8jIeHP7z9bYxmZeT/lKjgvbplEWURevOQ4O6rYahjL8i4vyf431ocW+POx+kQbJ8Tr4EAuqjEUmP2nw6WUQ6/hMjQv/CS6SfqpEQIDAQAB", 0);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. With RSA and a public key, this recovers data
            // produced with the matching private key.
            cipher.init(2, publicKey);
            return CompatStringFactory.newStringFromBytes(cipher.doFinal(Base64.decode(encoded, 0)));
        } catch (Throwable e) {
            return result;
        }
    }

    public static boolean checkSSSign(String url, String sign, String body, RequestContext requestContext) {
        FixerResult fix;
        if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("checkSSSign", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/ttnet/http/RequestContext;)Z", null, new Object[]{url, sign, body, requestContext})) == null) {
            // Empty url or body is rejected before the verification switch is even consulted.
            if (StringUtils.isEmpty(url) || StringUtils.isEmpty(body)) {
                return false;
            }
            if (!AppConfig.getHttpVerifySign() || StringUtils.isEmpty(streamPath) || url.indexOf(streamPath) <= 0) {
                return true;
            }
            // The expected signature is the MD5 hex of a salt string concatenated with the MD5 hex
            // of the body.
            String md5Hex = DigestUtils.md5Hex("SIGN_SALT_PLACEHOLDER" + DigestUtils.md5Hex(body));
            if (!TextUtils.isEmpty(md5Hex)) {
                // An empty or non-32-character digest falls through to the warning and returns
                // false.
                if (md5Hex.length() == 32) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // An empty sign skips decryption and leaves "", which cannot match.
                    String decodeSign = !TextUtils.isEmpty(sign) ? decodeSign(sign) : "";
                    long endTimeMillis = System.currentTimeMillis();
                    // Records both signatures, whether the body parses as JSON, and the decrypt
                    // time in ms on the context. requestContext must be non-null on this path.
                    requestContext.ss_sign = decodeSign;
                    requestContext.local_sign = md5Hex;
                    requestContext.body_is_json = isValidJson(body);
                    requestContext.decode_time = endTimeMillis - currentTimeMillis;
                    return md5Hex.equals(decodeSign);
                }
            }
            Logger.w("RequestValidator", "bad checksum " + md5Hex);
            return false;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    /**
     * True if the text parses as a JSON object or a JSON array. Any other text, including a bare
     * JSON string or number, gives false.
     */
    private static boolean isValidJson(String text) {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("isValidJson", "(Ljava/lang/String;)Z", null, new Object[]{text})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e1) {
                return false;
            }
        }
    }

    public static boolean checkCellSign(JSONObject cell) {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("checkCellSign", "(Lorg/json/JSONObject;)Z", null, new Object[]{cell})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (cell == null) {
            return false;
        }
        // optString returns "" rather than null for a missing key.
        String code = cell.optString("code");
        String md5Hex = DigestUtils.md5Hex(cell.optString("content"));
        if (md5Hex != null && md5Hex.equals(decodeSign(code))) {
            return true;
        }
        return false;
    }

    public static void init() {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("init", "()V", null, new Object[0]) == null) {
            try {
                // Only the path part is kept, so streamPath matches the endpoint on any host. A
                // parse failure leaves it null, which turns off checkSSSign verification.
                streamPath = URI.create("https://api.video.example/video/app/stream/v51/").getPath();
            } catch (Throwable e) {
            }
            // Installs a processor on the library's global hook. Both callbacks swallow every
            // Throwable, so event logging cannot throw into the request.
            RequestTicketUtil.setRequestTicketProcessor(new RequestTicketUtil.IRequestTicketProcessor() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void sendSetCookieEvent(String tag, String label, int value, boolean flag, JSONObject extra) {
                    FixerResult fix;
                    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("sendSetCookieEvent", "(Ljava/lang/String;Ljava/lang/String;IZLorg/json/JSONObject;)V", this, new Object[]{tag, label, Integer.valueOf(value), Boolean.valueOf(flag), extra})) == null) {
                        try {
                            // The boolean flag is sent as 1 or 0 in the extra numeric slot.
                            AppLog.onEvent(null, "event_v1", tag, label, value, !flag ? 0 : 1, extra);
                        } catch (Throwable e) {
                        }
                    }
                }

                @Override
                public void checkReqTicket(String url, String reqTicket, String resTicket, HttpRequestInfo httpRequestInfo) {
                    FixerResult fix;
                    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("checkReqTicket", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/ttnet/http/HttpRequestInfo;)V", this, new Object[]{url, reqTicket, resTicket, httpRequestInfo})) == null) {
                        try {
                            // Only requests that sent a non-empty ticket are compared. Any
                            // response ticket that StringUtils.equal does not match counts as a
                            // mismatch.
                            if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(reqTicket)) {
                                if (!StringUtils.equal(reqTicket, resTicket)) {
                                    JSONObject event = new JSONObject();
                                    event.put("url", url);
                                    event.put("req_ticket", reqTicket);
                                    event.put("res_ticket", resTicket);
                                    if (!(httpRequestInfo == null || StringUtils.isEmpty(httpRequestInfo.remoteIp))) {
                                        event.put("remote_ip", httpRequestInfo.remoteIp);
                                    }
                                    // Marks the mismatch on the request info as well as logging
                                    // it.
                                    if (httpRequestInfo != null) {
                                        httpRequestInfo.reqTicketUnmatch = true;
                                    }
                                    AppLog.onEvent(null, "event_v1", "req_ticket_unmatch", null, 0L, 0L, event);
                                }
                            }
                        } catch (Throwable e) {
                        }
                    }
                }
            });
        }
    }
}
