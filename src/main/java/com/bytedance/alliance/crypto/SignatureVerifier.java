/*
 * Checks a SHA256withECDSA signature over a string against an EC public key embedded as a Base64
 * X.509 blob. Apart from a hook result, it returns true only when verification succeeds.
 */
package com.bytedance.alliance.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.alliance.push.AllianceLog;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {

    private static volatile IFixer __fixer_ly06__;

    public static boolean verifySign(String data, String sigInBase64) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("verifySign", "(Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{data, sigInBase64});
            if (fix != null) {
                // A hook value that is not a Boolean throws ClassCastException; a null one throws
                // NullPointerException on unboxing.
                return ((Boolean) fix.value).booleanValue();
            }
        }
        AllianceLog.logDebug("BDAlliance", "verifySign content=" + data + ", key=MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAECn7a8Sttfq7h5XCmi96s6Y3ZRfMk\n+xYFAb6woYQGAkuT4oARoYlvKduyg+QjgfNMjsTmsUmBurteLS8zr/NMow==,sig=" + sigInBase64);
        // Null or empty input returns false before any key parsing.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(sigInBase64)) {
            return false;
        }
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAECn7a8Sttfq7h5XCmi96s6Y3ZRfMk\n+xYFAb6woYQGAkuT4oARoYlvKduyg+QjgfNMjsTmsUmBurteLS8zr/NMow==", Base64.DEFAULT));
            PublicKey publicKey = KeyFactory.getInstance("EC").generatePublic(keySpec);
            // The UTF-8 bytes of data are verified, so the signer must sign the same encoding.
            byte[] content = data.getBytes("UTF-8");
            // The signature must use the URL-safe alphabet ('-' and '_'), unlike the key decoded
            // with DEFAULT.
            byte[] sig = Base64.decode(sigInBase64, Base64.URL_SAFE);
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initVerify(publicKey);
            signature.update(content);
            boolean verifyResult = signature.verify(sig);
            AllianceLog.logDebug("BDAlliance", "verifySign verify result is =" + verifyResult);
            return verifyResult;
        } catch (Throwable e) {
            // Bad Base64, a malformed key or signature, or a missing algorithm all yield false
            // instead of throwing.
            return false;
        }
    }
}
