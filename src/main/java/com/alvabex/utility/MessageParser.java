/*
 * Turns Base64 text or raw bytes into a nano protobuf message by merging the decoded data into a
 * default message supplied by the caller. When input is missing, empty or unreadable, that default
 * is returned. The String overload decodes the text and passes the bytes to the byte overload.
 * Both first consult the static fixer field and return its value when it gives one.
 */
package com.alvabex.utility;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.common.utility.Logger;
import com.google.protobuf.nano.MessageNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

@SuppressWarnings("unused")
public final class MessageParser {

    private static volatile IFixer __fixer_ly06__;

    public static <T extends MessageNano> T parseFrom(String data, T def) {

        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("parseFrom", "(Ljava/lang/String;Lcom/google/protobuf/nano/MessageNano;)Lcom/google/protobuf/nano/MessageNano;", null, new Object[] { data, def });
            if (result != null) {
                return (T) result.value;
            }
        }

        // A null or empty string, or a null def, skips decoding and returns def unchanged.
        if (!TextUtils.isEmpty(data) && def != null) {
            byte[] bytes = null;
            try {
                // Flag 0 is Base64.DEFAULT. Text that fails to decode is handed to
                // Logger.throwException, and def is returned untouched.
                bytes = Base64.decode(data, 0);
            } catch (Throwable e) {
                Logger.throwException(e);
                return def;
            }
            if (bytes != null && bytes.length > 0) {
                return parseFrom(bytes, def);
            }
        }
        return def;
    }

    /**
     * 解析pb结果
     *
     * @param data pb数据
     * @param def  默认值
     * @return pb
     */
    public static <T extends MessageNano> T parseFrom(byte[] data, T def) {
        FixerResult result = null;

        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            result = iFixer.fix("parseFrom", "([BLcom/google/protobuf/nano/MessageNano;)Lcom/google/protobuf/nano/MessageNano;", null, new Object[] { data, def });
        }

        if (result != null) {
            return (T) result.value;

        }
        try {
            // mergeFrom writes the parsed fields into def and returns that same instance, so a
            // shared default object passed in gets modified.
            return MessageNano.mergeFrom(def, data);
        } catch (Throwable e) {
            Logger.throwException(e);
        }
        return def;
    }

}
