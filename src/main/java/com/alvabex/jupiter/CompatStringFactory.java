/*
 * Creates Strings from byte or char arrays. On API 23 the work goes through methods of
 * java.lang.StringFactory, looked up once by reflection; on other versions it uses the ordinary
 * String constructors. The whole-array and charset-name variants funnel into
 * newStringFromBytesWithCharset or newStringFromCharsRange, and those two are the only places the
 * reflected methods are invoked. If the lookup failed or an invocation throws, those two fall back
 * to the String constructor, so callers still get a String or that constructor's own exception.
 * Every method first offers the call to the static IFixer.
 */
package com.alvabex.jupiter;

import android.os.Build;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public class CompatStringFactory {
    private static volatile IFixer __fixer_ly06__;
    /**
     * These stay null when useReflection is false or the static lookup fails.
     */
    private static Method newStringFromBytesMethod;
    private static Method newStringFromCharsMethod;
    /**
     * Fixed at class load and true only on API level 23, this selects the reflective path in every
     * method.
     */
    private static final boolean useReflection = (Build.VERSION.SDK_INT == 23);

    static {
        // Any failure in the lookup is swallowed, leaving one or both Method fields null; the
        // invoking methods check for null before use.
        if (useReflection) {
            try {
                Class<?> cls = ClassLoaderHelper.forName("java.lang.StringFactory");
                newStringFromBytesMethod = cls.getDeclaredMethod("newStringFromBytes", new Class[]{byte[].class, Integer.TYPE, Integer.TYPE, Charset.class});
                newStringFromBytesMethod.setAccessible(true);
                newStringFromCharsMethod = cls.getDeclaredMethod("newStringFromChars", new Class[]{char[].class, Integer.TYPE, Integer.TYPE});
                newStringFromCharsMethod.setAccessible(true);
            } catch (Throwable th) {
            }
        }
    }

    public static String newStringFromBytes(byte[] bytes) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // Several overloads share the fixer name "newString" and are told apart by their JVM
            // descriptor.
            FixerResult fix = iFixer.fix("newString", "([B)Ljava/lang/String;", null, new Object[]{bytes});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (useReflection) {
            // An empty array maps to offset 0 and length 0; a null array throws
            // NullPointerException on bytes.length.
            return newStringFromBytesRange(bytes, 0, bytes.length);
        }
        return new String(bytes);
    }

    /**
     * For example, offset=2 and length=3 decode bytes[2], bytes[3]
     * and bytes[4].
     */
    public static String newStringFromBytesRange(byte[] bytes, int offset, int length) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newString", "([BII)Ljava/lang/String;", null, new Object[]{bytes, Integer.valueOf(offset), Integer.valueOf(length)});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (useReflection) {
            // Charset.defaultCharset() matches the charset used by new String(bytes, offset, length), so
            // both paths decode alike.
            return newStringFromBytesWithCharset(bytes, offset, length, Charset.defaultCharset());
        }
        return new String(bytes, offset, length);
    }

    /**
     * Decodes length bytes from offset with the named charset; an unknown name gives
     * UnsupportedEncodingException on every API level.
     */
    public static String newStringFromBytesWithCharsetName(byte[] bytes, int offset, int length, String typeCharsetName) throws UnsupportedEncodingException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newString", "([BIILjava/lang/String;)Ljava/lang/String;", null, new Object[]{bytes, Integer.valueOf(offset), Integer.valueOf(length), typeCharsetName});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (useReflection) {
            // On API 23, Charset.forName throws the unchecked UnsupportedCharsetException for an
            // unknown name, which is rethrown as UnsupportedEncodingException to match the String
            // constructor used on other versions.
            Charset charset;
            try {
                charset = Charset.forName(typeCharsetName);
            } catch (UnsupportedCharsetException e) {
                throw new UnsupportedEncodingException(typeCharsetName);
            }
            return newStringFromBytesWithCharset(bytes, offset, length, charset);
        }
        return new String(bytes, offset, length, typeCharsetName);
    }

    public static String newStringFromBytesWithCharset(byte[] bytes, int offset, int length, Charset charset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newString", "([BIILjava/nio/charset/Charset;)Ljava/lang/String;", null, new Object[]{bytes, Integer.valueOf(offset), Integer.valueOf(length), charset});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // The null check covers a failed static lookup. Any throwable from invoke, including one
        // for a bad offset or length, is discarded, and the same arguments go to the String
        // constructor, which raises its own exception.
        if (useReflection && newStringFromBytesMethod != null) {
            try {
                return (String) newStringFromBytesMethod.invoke(null, bytes, Integer.valueOf(offset), Integer.valueOf(length), charset);
            } catch (Throwable th) {
            }
        }
        // Reached off API 23, when the Method is null, or after a failed invocation.
        return new String(bytes, offset, length, charset);
    }

    public static String newStringFromBytesWithName(byte[] bytes, String typeCharsetName) throws UnsupportedEncodingException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newString", "([BLjava/lang/String;)Ljava/lang/String;", null, new Object[]{bytes, typeCharsetName});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (useReflection) {
            // As above, an unknown name here is rethrown as UnsupportedEncodingException.
            Charset charset;
            try {
                charset = Charset.forName(typeCharsetName);
            } catch (UnsupportedCharsetException e) {
                throw new UnsupportedEncodingException(typeCharsetName);
            }
            // Expands to the full range from 0 to bytes.length via newStringFromBytesAndCharset,
            // which also lets the fixer intercept at that level.
            return newStringFromBytesAndCharset(bytes, charset);
        }
        return new String(bytes, typeCharsetName);
    }

    public static String newStringFromBytesAndCharset(byte[] bytes, Charset charset) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newString", "([BLjava/nio/charset/Charset;)Ljava/lang/String;", null, new Object[]{bytes, charset});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (useReflection) {
            return newStringFromBytesWithCharset(bytes, 0, bytes.length, charset);
        }
        return new String(bytes, charset);
    }

    public static String newStringFromChars(char[] chars) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newString", "([C)Ljava/lang/String;", null, new Object[]{chars});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (useReflection) {
            // The whole array maps to offset 0 and length chars.length, so only
            // newStringFromCharsRange invokes the reflected method.
            return newStringFromCharsRange(chars, 0, chars.length);
        }
        return new String(chars);
    }

    public static String newStringFromCharsRange(char[] chars, int offset, int length) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newString", "([CII)Ljava/lang/String;", null, new Object[]{chars, Integer.valueOf(offset), Integer.valueOf(length)});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Failures are swallowed the same way, leaving the String constructor to validate chars,
        // offset and length.
        if (useReflection && newStringFromCharsMethod != null) {
            try {
                return (String) newStringFromCharsMethod.invoke(null, chars, Integer.valueOf(offset), Integer.valueOf(length));
            } catch (Throwable th) {
            }
        }
        return new String(chars, offset, length);
    }
}
